/*
 * Lets the user pick lamp colours and brightness, shows the chosen colour in a rounded preview
 * strip, and passes each change to the shared application object, which sends the commands.
 * Dragging on the picker view goes through onTouch, which copies the picker's RGB array into
 * colorArray, sends on press and release, and sets isTouching so the repeating runnable resends
 * during the drag. Each touch also saves the colour into the active saved slot and repaints that
 * slot's button. Slot buttons replay saved colours and fixed buttons send set colours. The
 * selected lamp (both, left or right) comes from the shared selectMode, and only that lamp's byte
 * channels change before all six are sent together. Colour updates from the device arrive through
 * EventBus and overwrite the byte copies.
 */
package com.tordadex.ambientavto.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.tordadex.ambientavto.MyApplication;
import com.tordadex.ambientavto.R;
import com.tordadex.ambientavto.config.ColorPickerMode;
import com.tordadex.ambientavto.config.eventbus.MessageEvent;
import com.tordadex.ambientavto.ui.customView.ColorBtn;
import com.tordadex.ambientavto.ui.customView.ColorView04;
import com.tordadex.ambientavto.utils.ShareData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnClickListener with an empty onClick. The colour buttons use lambdas, and
 * OnTouchListener serves only the picker view.
 */
public class ColorFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    /**
     * Set by initView. Until then it is null, and setTopCarBGColor skips the preview.
     */
    View rootView;
    /**
     * Built with no explicit looper, so it posts to the looper of the thread that creates the
     * fragment, and the runnable runs there.
     */
    final Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public ColorFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_color, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTopCarBGColor(0, 0, 0);
        // On first load, the seven saved slots are seeded before initView reads them into the slot
        // buttons, so this must stay ahead of initView.
        if (ShareData.isFirstLoad(MyApplication.getInstance().getApplicationContext())) {
            setDefaultColor();
        }
        initView(view);

        // The listener records only the reported power state. The power button icon is not
        // repainted here.
        MyApplication.getInstance().bleLightOnOffListener = power -> {
            MyApplication.getInstance().power = power;
        };
        // Starts the 100 ms resend loop. onDestroyView removes it again.
        mHandler.postDelayed(runnable, 10);
    }

    /**
     * Slot indices run 1 to 7 and match buttons 11 to 17. Each call stores one R, G, B triple in 0
     * to 255.
     */
    private void setDefaultColor() {
        ShareData.setColorByIndex(requireContext(), 1, 0, 0, 255);
        ShareData.setColorByIndex(requireContext(), 2, 0, 255, 0);
        ShareData.setColorByIndex(requireContext(), 3, 255, 0, 0);
        ShareData.setColorByIndex(requireContext(), 4, 255, 255, 255);
        ShareData.setColorByIndex(requireContext(), 5, 255, 192, 203);
        ShareData.setColorByIndex(requireContext(), 6, 128, 0, 128);
        ShareData.setColorByIndex(requireContext(), 7, 32, 253, 255);
    }


    /**
     * Sets the shared power flag to true just before testing it, so this always shows the on icon.
     * It sends no on/off command itself. Callers follow it with a colour command.
     */
    public void powerOnOff() {
        MyApplication.getInstance().power = true;
        // Needs rootView, so it is only valid after initView. Every caller here is a listener
        // attached there.
        Button btnPower = rootView.findViewById(R.id.btn_power);
        if (MyApplication.getInstance().power) {
            btnPower.setBackground(requireContext().getResources().getDrawable(R.drawable.ic_on));
        } else {
            btnPower.setBackground(requireContext().getResources().getDrawable(R.drawable.ic_off));
        }
    }

    /**
     * Reschedules itself every 100 ms whether or not a touch is active, until the view is
     * destroyed. It sends only while isTouching is true, which limits how often color commands go
     * out during a drag.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isTouching) {
                sendColorByMode();
            }
            mHandler.postDelayed(this, 100);
        }
    };

    /**
     * Looks up the views, attaches the listeners, restores the lamp selection and brightness bar,
     * and paints the slot and fixed buttons.
     */
    private void initView(View v) {
        rootView = v;
        RadioGroup rgPart = v.findViewById(R.id.rg_part);

        // Touches on the picker are routed to onTouch, and the picker is given the enclosing
        // scroll view.
        colorView04 = v.findViewById(R.id.cp4);
        scrollView = v.findViewById(R.id.scrollView);
        colorView04.setOnTouchListener(this);
        colorView04.setParentScrollView(scrollView);

        //亮度相关
        sb_brightness = v.findViewById(R.id.sb_brightness);
        // Nothing is sent while the thumb moves. One brightness command goes out when the user
        // lets go.
        sb_brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // The byte field of the lamp that is not selected keeps its previous value and is
                // sent again unchanged.
                switch (MyApplication.getInstance().selectMode) {//0-双灯  1-左灯  2-右灯
                    case 0:
                        // The progress is narrowed to a byte, so values above 127 are held as
                        // negative bytes, for example 200 becomes -56. The receiver reads the raw
                        // bits; the app keeps the progress itself.
                        brightness1 = (byte) seekBar.getProgress();
                        brightness2 = (byte) seekBar.getProgress();
                        MyApplication.getInstance().brightness1 = seekBar.getProgress();
                        MyApplication.getInstance().brightness2 = seekBar.getProgress();
                        break;
                    case 1:
                        brightness1 = (byte) seekBar.getProgress();
                        MyApplication.getInstance().brightness1 = seekBar.getProgress();
                        break;
                    case 2:
                        brightness2 = (byte) seekBar.getProgress();
                        MyApplication.getInstance().brightness2 = seekBar.getProgress();
                        break;
                }
                // Always sends both brightness bytes, so a change to one lamp resends the other
                // lamp's current value.
                MyApplication.getInstance().sendSetBrightness(brightness1,brightness2);
            }
        });

        // Switching lamps moves the bar to that lamp's stored brightness. setProgress from code
        // does not call onStopTrackingTouch, so this sends no command.
        rgPart.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.r1:
                    MyApplication.getInstance().selectMode = 0;
                    // For both lamps the bar shows the integer mean, for example brightness1 100
                    // and brightness2 201 give 150.
                    sb_brightness.setProgress((MyApplication.getInstance().brightness1+MyApplication.getInstance().brightness2)/2);
                    break;
                case R.id.r2:
                    MyApplication.getInstance().selectMode = 1;
                    sb_brightness.setProgress(MyApplication.getInstance().brightness1);
                    break;
                case R.id.r3:
                    MyApplication.getInstance().selectMode = 2;
                    sb_brightness.setProgress(MyApplication.getInstance().brightness2);
                    break;
            }

        });

        // Restores the saved lamp selection. If check changes the group's selection, the listener
        // above also runs and sets the same progress.
        switch (MyApplication.getInstance().selectMode) {//0-双灯  1-左灯  2-右灯
            case 0:
                rgPart.check(R.id.r1);
                sb_brightness.setProgress((MyApplication.getInstance().brightness1+MyApplication.getInstance().brightness2)/2);
                break;
            case 1:
                rgPart.check(R.id.r2);
                sb_brightness.setProgress(MyApplication.getInstance().brightness1);
                break;
            case 2:
                rgPart.check(R.id.r3);
                sb_brightness.setProgress(MyApplication.getInstance().brightness2);
                break;
        }

        // Buttons 11 to 17 hold the seven saved slots, and buttons 21 to 27 hold the seven fixed
        // colours.
        colorBtn11 = v.findViewById(R.id.button_11);
        colorBtn12 = v.findViewById(R.id.button_12);
        colorBtn13 = v.findViewById(R.id.button_13);
        colorBtn14 = v.findViewById(R.id.button_14);
        colorBtn15 = v.findViewById(R.id.button_15);
        colorBtn16 = v.findViewById(R.id.button_16);
        colorBtn17 = v.findViewById(R.id.button_17);

        colorBtn21 = v.findViewById(R.id.button_21);
        colorBtn22 = v.findViewById(R.id.button_22);
        colorBtn23 = v.findViewById(R.id.button_23);
        colorBtn24 = v.findViewById(R.id.button_24);
        colorBtn25 = v.findViewById(R.id.button_25);
        colorBtn26 = v.findViewById(R.id.button_26);
        colorBtn27 = v.findViewById(R.id.button_27);
        // Cleared first so a newly created view does not add its buttons after those of an earlier
        // view.
        colorBtnList.clear();
        // Order matters: index 0 must be button 11, because onTouch hooks colorBtnList.get(0) when
        // it falls back to slot 1.
        colorBtnList.add(colorBtn11);
        colorBtnList.add(colorBtn12);
        colorBtnList.add(colorBtn13);
        colorBtnList.add(colorBtn14);
        colorBtnList.add(colorBtn15);
        colorBtnList.add(colorBtn16);
        colorBtnList.add(colorBtn17);

        colorBtnList.add(colorBtn21);
        colorBtnList.add(colorBtn22);
        colorBtnList.add(colorBtn23);
        colorBtnList.add(colorBtn24);
        colorBtnList.add(colorBtn25);
        colorBtnList.add(colorBtn26);
        colorBtnList.add(colorBtn27);

        // These values must stay equal to the ones the click cases below pass to setColorRGB.
        colorBtn21.setBackGroundColor(0, 0, 255);
        colorBtn22.setBackGroundColor(0, 255, 0);
        colorBtn23.setBackGroundColor(255, 0, 0);
        colorBtn24.setBackGroundColor(255, 255, 255);
        colorBtn25.setBackGroundColor(125, 37, 251);
        colorBtn26.setBackGroundColor(128, 0, 128);
        colorBtn27.setBackGroundColor(32, 253, 255);

        // getColorByIndex returns the slot's colour as an int array read as R, G, B. On first load
        // these are the values written by setDefaultColor.
        colorBtn11.setBackGroundColor(ShareData.getColorByIndex(requireContext(), 1));
        colorBtn12.setBackGroundColor(ShareData.getColorByIndex(requireContext(), 2));
        colorBtn13.setBackGroundColor(ShareData.getColorByIndex(requireContext(), 3));
        colorBtn14.setBackGroundColor(ShareData.getColorByIndex(requireContext(), 4));
        colorBtn15.setBackGroundColor(ShareData.getColorByIndex(requireContext(), 5));
        colorBtn16.setBackGroundColor(ShareData.getColorByIndex(requireContext(), 6));
        colorBtn17.setBackGroundColor(ShareData.getColorByIndex(requireContext(), 7));

        // One shared lambda serves all fourteen buttons and branches on the clicked view's id.
        for (int i = 0; i < colorBtnList.size(); i++) {
            colorBtnList.get(i).setOnClickListener(view -> {
                // Hides every check mark first, so only the button tapped now shows one.
                for (int j = 0; j < colorBtnList.size(); j++) {
                    colorBtnList.get(j).setShowHook(false);
                }
                switch (view.getId()) {
                    //七个保存的颜色
                    case R.id.button_11:
                        // A saved slot sets colorBtnIndex, so later picker touches overwrite this
                        // slot. It restores the slot's picker type and sends the stored colour to
                        // the selected lamp. Where powerOnOff sits within a case does not change
                        // the result, since it touches only the power flag and icon.
                        powerOnOff();
                        colorBtnIndex = 1;
                        colorBtn11.setShowHook(true);
                        setColorPickerType(ShareData.getColorTypeByIndex(requireContext(), 1));
                        sendColorById(1);
                        break;
                    case R.id.button_12:
                        powerOnOff();
                        colorBtnIndex = 2;
                        colorBtn12.setShowHook(true);
                        setColorPickerType(ShareData.getColorTypeByIndex(requireContext(), 2));
                        sendColorById(2);
                        break;
                    case R.id.button_13:
                        powerOnOff();
                        colorBtnIndex = 3;
                        colorBtn13.setShowHook(true);
                        setColorPickerType(ShareData.getColorTypeByIndex(requireContext(), 3));
                        sendColorById(3);
                        break;
                    case R.id.button_14:
                        colorBtnIndex = 4;
                        colorBtn14.setShowHook(true);
                        powerOnOff();
                        setColorPickerType(ShareData.getColorTypeByIndex(requireContext(), 4));
                        sendColorById(4);
                        break;
                    case R.id.button_15:
                        colorBtnIndex = 5;
                        colorBtn15.setShowHook(true);
                        powerOnOff();
                        setColorPickerType(ShareData.getColorTypeByIndex(requireContext(), 5));
                        sendColorById(5);
                        break;
                    case R.id.button_16:
                        colorBtnIndex = 6;
                        colorBtn16.setShowHook(true);
                        powerOnOff();
                        setColorPickerType(ShareData.getColorTypeByIndex(requireContext(), 6));
                        sendColorById(6);
                        break;
                    case R.id.button_17:
                        colorBtnIndex = 7;
                        colorBtn17.setShowHook(true);
                        setColorPickerType(ShareData.getColorTypeByIndex(requireContext(), 7));
                        sendColorById(7);
                        powerOnOff();
                        break;
                    //固定的颜色
                    case R.id.button_21:
                        powerOnOff();
                        setColorRGB(0, 0, 255);
                        colorBtn21.setShowHook(true);
                        setColorPickerType(0);
                        break;
                    case R.id.button_22:
                        powerOnOff();
                        setColorRGB(0, 255, 0);
                        colorBtn22.setShowHook(true);
                        setColorPickerType(0);
                        break;
                    case R.id.button_23:
                        powerOnOff();
                        setColorRGB(255, 0, 0);
                        colorBtn23.setShowHook(true);
                        setColorPickerType(0);
                        break;
                    case R.id.button_24:
                        powerOnOff();
                        setColorRGB(255, 255, 255);
                        colorBtn24.setShowHook(true);
                        setColorPickerType(0);
                        break;
                    case R.id.button_25:
                        powerOnOff();
                        setColorRGB(125, 37, 251);
                        colorBtn25.setShowHook(true);
                        setColorPickerType(0);
                        break;
                    case R.id.button_26:
                        powerOnOff();
                        setColorRGB(128, 0, 128);
                        colorBtn26.setShowHook(true);
                        setColorPickerType(0);
                        break;
                    case R.id.button_27:
                        powerOnOff();
                        setColorRGB(32, 253, 255);
                        colorBtn27.setShowHook(true);
                        setColorPickerType(0);
                        break;
                }
            });
        }

        // Initial icon follows the shared power flag as it stands when the view is built.
        Button btnPower = v.findViewById(R.id.btn_power);
        if (MyApplication.getInstance().power) {
            btnPower.setBackground(requireContext().getResources().getDrawable(R.drawable.ic_on));
        } else {
            btnPower.setBackground(requireContext().getResources().getDrawable(R.drawable.ic_off));
        }
        btnPower.setOnClickListener(view -> {

            // Turning off sends 0 and blacks out the preview. Turning on sends 1 and restores the
            // preview from the shared left-lamp colour. The flag is flipped only after the command
            // matching its old value has gone out.
            if (MyApplication.getInstance().power) {
                btnPower.setBackground(requireContext().getDrawable(R.drawable.ic_off));
                MyApplication.getInstance().sendLightOnOff((byte) 0);
                setTopCarBGColor(0, 0, 0);
            } else {
                btnPower.setBackground(requireContext().getDrawable(R.drawable.ic_on));
                MyApplication.getInstance().sendLightOnOff((byte) 1);
                setTopCarBGColor(MyApplication.getInstance().r1, MyApplication.getInstance().g1, MyApplication.getInstance().b1);

            }
            MyApplication.getInstance().power = !MyApplication.getInstance().power;
        });
    }

    /**
     * Set on press and cleared on release in onTouch, and read by the runnable on each tick.
     */
    boolean isTouching = false;

    /**
     * Assigned in initView. Each field is the same object as its entry in colorBtnList.
     */
    ColorBtn colorBtn11;
    ColorBtn colorBtn12;
    ColorBtn colorBtn13;
    ColorBtn colorBtn14;
    ColorBtn colorBtn15;
    ColorBtn colorBtn16;
    ColorBtn colorBtn17;

    ColorBtn colorBtn21;
    ColorBtn colorBtn22;
    ColorBtn colorBtn23;
    ColorBtn colorBtn24;
    ColorBtn colorBtn25;
    ColorBtn colorBtn26;
    ColorBtn colorBtn27;

    List<ColorBtn> colorBtnList = new ArrayList<>();

    /**
     * Latest color from the picker, as R, G, B in 0 to 255. sendColorWarmCold and
     * sendColorBlackWhite use only the third entry.
     */
    int[] colorArray = new int[]{1, 2, 3};
    /**
     * Slot 1 until a saved slot button or a picker touch sets another.
     */
    private int colorBtnIndex = 1;//1-7七个按钮一一对应

    /**
     * setColorPickerType only ever picks COLOR_FULL for type 0 or COLOR_WHEEL for type 1, and both
     * of those send RGB.
     */
    ColorPickerMode colorPickerMode = ColorPickerMode.COLOR_FULL;

    /**
     * Channels are stored as bytes, so 255 is held as -1 and the receiver reads the raw bits.
     * They start from the lamps' last known colours, which the device status also refreshes.
     */
    byte r1 = (byte) MyApplication.getInstance().r1;  //red byte 0xFF > 0   255颜色满了
    /**
     * These initializers read the shared application state once, when the fragment object is
     * constructed.
     */
    byte g1 = (byte) MyApplication.getInstance().g1;
    byte b1 = (byte) MyApplication.getInstance().b1;
    byte r2 = (byte) MyApplication.getInstance().r2;  //red byte 0xFF > 0   255颜色满了
    byte g2 = (byte) MyApplication.getInstance().g2;
    byte b2 = (byte) MyApplication.getInstance().b2;


    /**
     * Held as signed bytes, so full brightness 0xFF is -1. Like the colours, they start from the
     * lamps' last known brightness.
     */
    byte brightness1 = (byte) MyApplication.getInstance().brightness1;  //0xFF    亮度
    byte brightness2 = (byte) MyApplication.getInstance().brightness2;  //0xFF    亮度

    private SeekBar sb_brightness;

    /**
     * Removing the callback ends the self-rescheduling loop, so it stops posting once the view is
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop, because registration is paired with
        // unregistration there.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the preview view can be changed here. Only the left-lamp
     * color is shown. Both lamps' colours and brightness are taken over, so a change to one lamp
     * resends the other's as the device reported it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getEventType()) {
            case BT_UPDATE_CAR_COLOR:
                // These locals shadow the byte fields and keep the 0 to 255 ints for the preview,
                // while the fields take the narrowed bytes.
                int r1= MyApplication.getInstance().r1;
                int g1=MyApplication.getInstance().g1;
                int b1=MyApplication.getInstance().b1;
                int r2= MyApplication.getInstance().r2;
                int g2=MyApplication.getInstance().g2;
                int b2=MyApplication.getInstance().b2;
                this.r1 = (byte) r1;
                this.g1 = (byte) g1;
                this.b1 = (byte) b1;
                this.r2 = (byte) r2;
                this.g2 = (byte) g2;
                this.b2 = (byte) b2;
                brightness1 = (byte) MyApplication.getInstance().brightness1;
                brightness2 = (byte) MyApplication.getInstance().brightness2;
                setTopCarBGColor(r1, g1, b1);
                break;

        }
    }

    /**
     * Any type other than 0 or 1 leaves the mode unchanged. Only type 1 also makes the picker
     * visible, and type 0 does not hide it.
     */
    private void setColorPickerType(int type) {
        if (type == 0) {
            colorPickerMode = ColorPickerMode.COLOR_FULL;
        } else if (type == 1) {
            colorPickerMode = ColorPickerMode.COLOR_WHEEL;
            colorView04.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Entry point used by onTouch and the resend loop. Both RGB modes share sendColorRgb, and the
     * other two modes build fixed-layout frames from colorArray.
     */
    private void sendColorByMode() {
        switch (colorPickerMode) {
            case COLOR_FULL:
                sendColorRgb();
                break;
            case COLOR_WHEEL:
                sendColorRgb();
                break;

            case COLOR_WARM_COLD:
                sendColorWarmCold();
                break;
            case COLOR_BLACK_WHITE:
                sendColorBlackWhite();
                break;
        }
    }

    /**
     * Changes only the selected lamp's byte channels, but still sends all six, so the other lamp
     * is resent unchanged. For example, with selectMode 2 and a saved (255, 0, 0), r2 becomes -1
     * and g2, b2 become 0, while r1, g1, b1 stay as they were. The shared application colour
     * fields are not updated here.
     */
    private void sendColorById(int index) {
        int[] colorById = ShareData.getColorByIndex(requireContext(), index);
        switch (MyApplication.getInstance().selectMode) {//0-双灯  1-左灯  2-右灯

            case 0:
                r1 = r2 = (byte) colorById[0];  //red byte 0xFF > 0   255颜色满了
                g1 = g2 = (byte) colorById[1];
                b1 = b2 = (byte) colorById[2];
                break;
            case 1:
                r1 = (byte) colorById[0];  //red byte 0xFF > 0   255颜色满了
                g1 = (byte) colorById[1];
                b1 = (byte) colorById[2];
                break;
            case 2:
                r2 = (byte) colorById[0];  //red byte 0xFF > 0   255颜色满了
                g2 = (byte) colorById[1];
                b2 = (byte) colorById[2];
                break;
        }

        // The preview shows the slot colour even when only one lamp changed.
        setTopCarBGColor(colorById[0], colorById[1], colorById[2]);

        MyApplication.getInstance().sendSetRgb(r1, g1, b1, r2, g2, b2);
    }

    /**
     * Builds a new rounded drawable on every call, with a corner radius of 60 pixels. Color.rgb
     * expects each channel as an int in 0 to 255, not as a signed byte.
     */
    public void setTopCarBGColor(int r, int g, int b) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);//矩形（默认）
        gradientDrawable.setCornerRadius(60);
        gradientDrawable.setColor(Color.rgb(r, g, b));//设置颜色
        if (rootView != null) {
            View topCar = rootView.findViewById(R.id.ll_top_car);
            topCar.setBackground(gradientDrawable);
        }
    }

    /**
     * Writes the colour into both lamps' shared application fields whatever selectMode is, but
     * narrows it into only the selected lamp's byte fields. For example, with selectMode 1 and (0,
     * 0, 255), the shared r2, g2, b2 become 0, 0, 255 while the sent right-lamp bytes keep their
     * old values.
     */
    private void setColorRGB(int r, int g, int b) {
        setTopCarBGColor(r, g, b);
        MyApplication.getInstance().r1 = r;  //red byte 0xFF > 0   255颜色满了
        MyApplication.getInstance().g1 = g;  //green byte 0xFF > 0
        MyApplication.getInstance().b1 = b;  //blue byte 0xFF > 0


        MyApplication.getInstance().r2 = r;  //red byte 0xFF > 0   255颜色满了
        MyApplication.getInstance().g2 = g;  //green byte 0xFF > 0
        MyApplication.getInstance().b2 = b;  //blue byte 0xFF > 0

        switch (MyApplication.getInstance().selectMode) {//0-双灯  1-左灯  2-右灯

            case 0:
                r1 = r2 = (byte) r;  //red byte 0xFF > 0   255颜色满了
                g1 = g2 = (byte) g;  //green byte 0xFF > 0
                b1 = b2 = (byte) b;  //blue byte 0xFF > 0
                break;
            case 1:
                r1 = (byte) r;  //red byte 0xFF > 0   255颜色满了
                g1 = (byte) g;  //green byte 0xFF > 0
                b1 = (byte) b;  //blue byte 0xFF > 0
                break;
            case 2:
                r2 = (byte) r;  //red byte 0xFF > 0   255颜色满了
                g2 = (byte) g;  //green byte 0xFF > 0
                b2 = (byte) b;  //blue byte 0xFF > 0
                break;
        }

        // All six channels go out in one command: the left lamp's three, then the right lamp's
        // three.
        MyApplication.getInstance().sendSetRgb(r1, g1, b1, r2, g2, b2);
    }


    /**
     * Same per-lamp update as sendColorById, taking the picker's colorArray as its source. For
     * example, {255, 128, 0} becomes the bytes -1, -128, 0. It leaves the shared application
     * colour fields untouched.
     */
    private void sendColorRgb() {
        switch (MyApplication.getInstance().selectMode) {//0-双灯  1-左灯  2-右灯

            case 0:
                r1 = r2 = (byte) colorArray[0];  //red byte 0xFF > 0   255颜色满了
                g1 = g2 = (byte) colorArray[1];  //green byte 0xFF > 0
                b1 = b2 = (byte) colorArray[2];  //blue byte 0xFF > 0
                break;
            case 1:
                r1 = (byte) colorArray[0];  //red byte 0xFF > 0   255颜色满了
                g1 = (byte) colorArray[1];  //green byte 0xFF > 0
                b1 = (byte) colorArray[2];  //blue byte 0xFF > 0
                break;
            case 2:
                r2 = (byte) colorArray[0];  //red byte 0xFF > 0   255颜色满了
                g2 = (byte) colorArray[1];  //green byte 0xFF > 0
                b2 = (byte) colorArray[2];  //blue byte 0xFF > 0
                break;
        }

        setTopCarBGColor(colorArray[0], colorArray[1], colorArray[2]);

        MyApplication.getInstance().sendSetRgb(r1, g1, b1, r2, g2, b2);
    }

    /*
     * sendColorWarmCold  冷暖颜色处理
     * ledr 由 colorArray[2] 换算的 0~100 值
     * ledg 为 100 - ledr
     * */
    private void sendColorWarmCold() {

        // Integer division truncates, for example 128 gives 12800 / 255 = 50, so ledg is 50. A
        // value of 255 gives ledr 100 and ledg 0.
        int ledr = colorArray[2] * 100 / 255;        //值为0~100
        int ledg = 100 - ledr;

        // Nine-byte frame whose bytes are fixed except at positions 4 and 5, which carry ledg and
        // then ledr.
        byte[] command = new byte[9];
        command[0] = (byte) 0x7e;
        command[1] = (byte) 0x06;
        command[2] = (byte) 0x05;
        command[3] = (byte) 0x02;
        command[4] = (byte) ledg;
        command[5] = (byte) ledr;
        command[6] = (byte) 0xFF;
        command[7] = (byte) 0x08;
        command[8] = (byte) 0xef;
        MyApplication.getInstance().sendByteToBle(command);
    }

    /*
     * sendColorBlackWhite  黑白颜色处理
     * 四个值均为 hundreds
     * */
    private void sendColorBlackWhite() {
        // Same 0 to 100 scaling as sendColorWarmCold. All four level bytes carry this one value.
        int hundreds = colorArray[2] * 100 / 255;        //值为0~100

        // Nine-byte frame whose bytes are fixed except at positions 4 to 7, which all carry the
        // same level.
        byte[] command = new byte[9];
        command[0] = (byte) 0x7e;
        command[1] = (byte) 0x07;
        command[2] = (byte) 0x05;
        command[3] = (byte) 0x03;
        command[4] = (byte) hundreds;
        command[5] = (byte) hundreds;
        command[6] = (byte) hundreds;
        command[7] = (byte) hundreds;
        command[8] = (byte) 0xef;
        MyApplication.getInstance().sendByteToBle(command);
    }

    /**
     * Both are assigned in initView before onTouch can be called.
     */
    private ColorView04 colorView04;
    private NestedScrollView scrollView;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Every touch event, including each move, marks the lamps as powered and shows the on
        // icon.
        powerOnOff();
        if (view.getId() == R.id.cp4) {
            colorArray = colorView04.getRGBArray();
        }
        // Press and release send at once. Move events only refresh colorArray, and the 100 ms loop
        // sends those while isTouching is true. For example, a drag held for 350 ms sends on
        // press, on about three timer ticks, and on release.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            isTouching = false;
            sendColorByMode();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            isTouching = true;
            sendColorByMode();
        }
        Log.e("颜色变化", "R" + colorArray[0] + "G" + colorArray[1] + "B" + colorArray[2]);
        // Marks the active slot as wheel type 1, so tapping that slot later selects COLOR_WHEEL.
        if (view.getId() == R.id.cp4) {
            ShareData.setColorTypeByIndex(requireContext(), colorBtnIndex, 1);
            // When slot 5 or 6 is active, the type is still saved for that slot, but the selection
            // moves to slot 1. The colour below is then stored in slot 1 and shown on button 11.
            if (colorBtnIndex == 5 || colorBtnIndex == 6) {
                for (int j = 0; j < colorBtnList.size(); j++) {
                    colorBtnList.get(j).setShowHook(false);
                }
                colorBtnIndex = 1;
                colorBtnList.get(0).setShowHook(true);
            }
        }
        // colorBtnIndex starts at 1, so a touch before any saved slot is chosen writes slot 1.
        ShareData.setColorByIndex(requireContext(), colorBtnIndex, colorArray[0], colorArray[1], colorArray[2]);
        // Repaints the active slot's button with the colour just saved.
        setBtnColorById();
        return false;
    }

    /**
     * Paints the button for colorBtnIndex with colorArray, keeping the button in step with what
     * onTouch stored.
     */
    private void setBtnColorById() {
        ColorBtn colorBtn;
        switch (colorBtnIndex) {
            // Any index other than 2 to 7 falls through to button 11.
            default:
            case 1:
                colorBtn = colorBtn11;
                break;
            case 2:
                colorBtn = colorBtn12;
                break;
            case 3:
                colorBtn = colorBtn13;
                break;
            case 4:
                colorBtn = colorBtn14;
                break;
            case 5:
                colorBtn = colorBtn15;
                break;
            case 6:
                colorBtn = colorBtn16;
                break;
            case 7:
                colorBtn = colorBtn17;
                break;
        }
        // The null checks skip painting when the array or the button has not been set.
        if (colorArray != null)
            if (colorBtn != null)
                colorBtn.setBackGroundColor(colorArray[0], colorArray[1], colorArray[2]);
    }
}
