/*
 * Shows and edits lighting settings cached in the MyApplication singleton: mode and flow labels,
 * sound sensitivity, speed, LED count, direction, a forward/reverse setting and eight zone
 * switches. initView requests device info, looks up every control under rootView, fills them from
 * the cache and attaches listeners that send commands through MyApplication; it runs from
 * onViewCreated and again on each onResume. While started, the fragment listens on the default
 * EventBus: DEVICE_VALUE_UPDATE refreshes the controls from the cache, and two other events show a
 * success or failure toast. The label arrays are built in onCreate and read by both paths.
 */
package com.tordadex.ambientavto.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.tordadex.ambientavto.MyApplication;
import com.tordadex.ambientavto.R;
import com.tordadex.ambientavto.config.eventbus.EventType;
import com.tordadex.ambientavto.config.eventbus.MessageEvent;
import com.tordadex.ambientavto.ui.activity.SelectActivity1;
import com.tordadex.ambientavto.ui.activity.SelectActivity2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModeFragment extends Fragment {
    /**
     * Set in onViewCreated; initView finds every control through it, so initView must not run
     * before onViewCreated.
     */
    private View rootView = null;
    private RadioGroup rg_dir, rg_aob;
    private SwitchCompat sw_wlc, sw_dow, sw_osw, sw_sbw, sw_rrw, sw_ttf, sw_dfw, sw_other;
    private TextView tv_mode, tv_sound, tv_flow, tv_speed, tv_led_count;
    private SeekBar sb_mic, sb_speed, sb_led_count;
    /**
     * Twenty-three labels in a fixed order: fm1 to fm9, fm16 to fm19, fm10 to fm15, then fm20 to
     * fm23. The group offsets in onMessageEvent index into this exact order.
     */
    String[] flowModes = null;
    /**
     * Six labels indexed directly by deviceMode, so deviceMode is expected in 0 to 5.
     */
    String[] modes = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        modes = new String[]{requireContext().getString(R.string.m1), requireContext().getString(R.string.m2), requireContext().getString(R.string.m3), requireContext().getString(R.string.m4), requireContext().getString(R.string.m5), requireContext().getString(R.string.m6)};
        flowModes = new String[]{requireContext().getString(R.string.fm1), requireContext().getString(R.string.fm2), requireContext().getString(R.string.fm3),
                requireContext().getString(R.string.fm4), requireContext().getString(R.string.fm5), requireContext().getString(R.string.fm6), requireContext().getString(R.string.fm7),
                requireContext().getString(R.string.fm8), requireContext().getString(R.string.fm9), requireContext().getString(R.string.fm16), requireContext().getString(R.string.fm17),
                requireContext().getString(R.string.fm18), requireContext().getString(R.string.fm19), requireContext().getString(R.string.fm10), requireContext().getString(R.string.fm11),
                requireContext().getString(R.string.fm12), requireContext().getString(R.string.fm13), requireContext().getString(R.string.fm14), requireContext().getString(R.string.fm15),
                requireContext().getString(R.string.fm20), requireContext().getString(R.string.fm21), requireContext().getString(R.string.fm22), requireContext().getString(R.string.fm23)};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        // View lookups and listeners are done in initView, not here.
        return inflater.inflate(R.layout.fragment_mode, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // onResume also calls initView, so on first display it runs twice, here and then on
        // resume.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sends the device-info request again and re-reads the cache, so the controls
        // show the cache as it is on returning from either select screen.
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started; the subscriber touches views looked up in initView, which
        // has run by then.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Can be called repeatedly: each call looks the views up again and replaces their listeners.
     * On a second call the previous listeners are still attached while the cached values are
     * applied, so setProgress updates the labels through them.
     */
    public void initView() {
        //请求设备信息并获取全部控件
        MyApplication.getInstance().sendGetDeviceInfo();
        tv_mode = rootView.findViewById(R.id.tv_mode);
        sb_mic = rootView.findViewById(R.id.sb_mic);
        tv_sound = rootView.findViewById(R.id.tv_sound);
        tv_flow = rootView.findViewById(R.id.tv_flow);
        sb_speed = rootView.findViewById(R.id.sb_speed);
        tv_speed = rootView.findViewById(R.id.tv_speed);
        sb_led_count = rootView.findViewById(R.id.sb_count);
        tv_led_count = rootView.findViewById(R.id.tv_count);
        rg_dir = rootView.findViewById(R.id.rg_dir);
        sw_wlc = rootView.findViewById(R.id.sw_wlc);
        sw_dow = rootView.findViewById(R.id.sw_dow);
        sw_osw = rootView.findViewById(R.id.sw_osw);
        sw_sbw = rootView.findViewById(R.id.sw_sbw);
        sw_rrw = rootView.findViewById(R.id.sw_rrw);
        sw_ttf = rootView.findViewById(R.id.sw_ttf);
        sw_dfw = rootView.findViewById(R.id.sw_dfw);
        sw_other = rootView.findViewById(R.id.sw_other);
        rg_aob = rootView.findViewById(R.id.rg_aobd);


        //获取缓存中的信息并赋值给控件
        tv_mode.setText(modes[MyApplication.getInstance().deviceMode]);
        sb_mic.setProgress(MyApplication.getInstance().soundSen);
        // The label reads the bar's progress, not soundSen, so it shows the value after
        // setProgress has clamped it to the bar's range.
        tv_sound.setText(requireContext().getString(R.string.sound_sensor) + ":" + sb_mic.getProgress());
        // flowMode is used as a flat index into flowModes, 0..22. onMessageEvent instead combines
        // flowMode1 with a group offset.
        tv_flow.setText(flowModes[MyApplication.getInstance().flowMode]);
        // speedValue and ledCount are applied the same way, each label reading back its bar's
        // clamped progress.
        sb_speed.setProgress(MyApplication.getInstance().speedValue);
        tv_speed.setText(requireContext().getString(R.string.speed) + ":" + sb_speed.getProgress());
        sb_led_count.setProgress(MyApplication.getInstance().ledCount);
        tv_led_count.setText(requireContext().getString(R.string.led_count) + ":" + sb_led_count.getProgress());

        //设置setting界面的点击事件
        sw_wlc.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                MyApplication.getInstance().sendActiveLightSet((byte) 1, (byte) 0x01);
            } else {
                MyApplication.getInstance().sendActiveLightSet((byte) 1, (byte) 0x00);
            }
        });
        sw_dow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                MyApplication.getInstance().sendActiveLightSet((byte) 2, (byte) 0x01);
            } else {
                MyApplication.getInstance().sendActiveLightSet((byte) 2, (byte) 0x00);
            }
        });
        sw_osw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                MyApplication.getInstance().sendActiveLightSet((byte) 3, (byte) 0x01);
            } else {
                MyApplication.getInstance().sendActiveLightSet((byte) 3, (byte) 0x00);
            }
        });
        sw_sbw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                MyApplication.getInstance().sendActiveLightSet((byte) 4, (byte) 0x01);
            } else {
                MyApplication.getInstance().sendActiveLightSet((byte) 4, (byte) 0x00);
            }
        });
        sw_rrw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                MyApplication.getInstance().sendActiveLightSet((byte) 5, (byte) 0x01);
            } else {
                MyApplication.getInstance().sendActiveLightSet((byte) 5, (byte) 0x00);
            }
        });
        sw_ttf.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                MyApplication.getInstance().sendActiveLightSet((byte) 6, (byte) 0x01);
            } else {
                MyApplication.getInstance().sendActiveLightSet((byte) 6, (byte) 0x00);
            }
        });
        sw_dfw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                MyApplication.getInstance().sendActiveLightSet((byte) 7, (byte) 0x01);
            } else {
                MyApplication.getInstance().sendActiveLightSet((byte) 7, (byte) 0x00);
            }
        });
        sw_other.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                MyApplication.getInstance().sendActiveLightSet((byte) 8, (byte) 0x01);
            } else {
                MyApplication.getInstance().sendActiveLightSet((byte) 8, (byte) 0x00);
            }
        });
        // Forward sends the byte 48 and reverse 49; the group fires only when its checked button
        // changes.
        rg_aob.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_forward) {
                MyApplication.getInstance().sendRfSetting((byte) 48);
            } else if (checkedId == R.id.rb_reverse) {
                MyApplication.getInstance().sendRfSetting((byte) 49);
            }
        });

        //进入Light
        rootView.findViewById(R.id.rl_set_light).setOnClickListener(v -> startActivity(new Intent(requireContext(), SelectActivity1.class)));
        //SeekBar滑动改变第一个TextView中的值mic
        sb_mic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the label follows the drag; the command is sent once, when the touch ends.
                tv_sound.setText(requireContext().getString(R.string.sound_sensor) + ":" + seekBar.getProgress());

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tv_sound.setText(requireContext().getString(R.string.sound_sensor) + ":" + seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tv_sound.setText(requireContext().getString(R.string.sound_sensor) + ":" + seekBar.getProgress());
                // The cast keeps only the low eight bits of the progress. soundSen is also updated
                // locally, so a later initView shows the new value without waiting for a device
                // update.
                MyApplication.getInstance().sendSetMicSen((byte) seekBar.getProgress());
                MyApplication.getInstance().soundSen = seekBar.getProgress();
            }
        });

        //进入Flow
        rootView.findViewById(R.id.rl_flow).setOnClickListener(v -> startActivity(new Intent(requireContext(), SelectActivity2.class)));
        //SeekBar滑动改变第一个TextView中的值speed
        sb_speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_speed.setText(requireContext().getString(R.string.speed) + ":" + sb_speed.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Same pattern as the sound bar: send on release, then store the value in
                // speedValue.
                MyApplication.getInstance().sendSetSpeed((byte) seekBar.getProgress());
                tv_speed.setText(requireContext().getString(R.string.speed) + ":" + sb_speed.getProgress());
                MyApplication.getInstance().speedValue = seekBar.getProgress();
            }
        });
        //SeekBar滑动改变第一个TextView中的值count
        sb_led_count.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_led_count.setText(requireContext().getString(R.string.led_count) + ":" + sb_led_count.getProgress());

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends the LED count on release and stores it in ledCount so initView and
                // onMessageEvent redisplay it.
                MyApplication.getInstance().sendLedCount((byte) seekBar.getProgress());
                tv_led_count.setText(requireContext().getString(R.string.led_count) + ":" + sb_led_count.getProgress());
                MyApplication.getInstance().ledCount = seekBar.getProgress();
            }
        });
        //点击direction控件
        rg_dir.setOnCheckedChangeListener((group, checkedId) -> {
            // Keeps ledDir in step with the command: rb_on stores 0 and sends 0x00, rb_off stores
            // 1 and sends 0x01. onMessageEvent maps ledDir back onto these buttons.
            switch (checkedId) {
                case R.id.rb_on:
                    MyApplication.getInstance().ledDir = 0;
                    MyApplication.getInstance().sendSetDir((byte) 0x00);
                    break;
                case R.id.rb_off:
                    MyApplication.getInstance().ledDir = 1;
                    MyApplication.getInstance().sendSetDir((byte) 0x01);
                    break;
            }
        });
    }

    /**
     * Delivered on the main thread while started; each branch reads only the cache, never the
     * event's payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getEventType() == EventType.DEVICE_VALUE_UPDATE) {
            tv_mode.setText(modes[MyApplication.getInstance().deviceMode]);
            sb_mic.setProgress(MyApplication.getInstance().soundSen);
            tv_sound.setText(requireContext().getString(R.string.sound_sensor) + ":" + sb_mic.getProgress());
            // flowMode2 picks a group and flowMode1 an index within it, with groups starting at 0,
            // 2, 9, 13 and 19. Example: flowMode2 2 with flowMode1 3 gives index 12, the fm19
            // label. Any other flowMode2 leaves the text unchanged.
            switch (MyApplication.getInstance().flowMode2) {
                case 0x00:
                    tv_flow.setText(flowModes[MyApplication.getInstance().flowMode1]);
                    break;
                case 0x01:
                    tv_flow.setText(flowModes[MyApplication.getInstance().flowMode1 + 2]);
                    break;
                case 0x02:
                    tv_flow.setText(flowModes[MyApplication.getInstance().flowMode1 + 9]);
                    break;
                case 0x03:
                    tv_flow.setText(flowModes[MyApplication.getInstance().flowMode1 + 13]);
                    break;
                case 0x04:
                    tv_flow.setText(flowModes[MyApplication.getInstance().flowMode1 + 19]);
                    break;
            }
            sb_speed.setProgress(MyApplication.getInstance().speedValue);
            tv_speed.setText(requireContext().getString(R.string.speed) + ":" + sb_speed.getProgress());
            sb_led_count.setProgress(MyApplication.getInstance().ledCount);
            tv_led_count.setText(requireContext().getString(R.string.led_count) + ":" + sb_led_count.getProgress());
            // The listeners from initView are attached, so a direction or switch state that
            // changes here also sends the matching command to the device; a ledDir other than 0 or
            // 1 leaves the direction untouched.
            if (MyApplication.getInstance().ledDir == 0) {
                rg_dir.check(R.id.rb_on);
            } else if (MyApplication.getInstance().ledDir == 1) {
                rg_dir.check(R.id.rb_off);
            }
            //设置剩余部分
            sw_wlc.setChecked(MyApplication.getInstance().isWlc);
            sw_dow.setChecked(MyApplication.getInstance().isDow);
            sw_osw.setChecked(MyApplication.getInstance().isOsw);
            sw_sbw.setChecked(MyApplication.getInstance().isSbw);
            sw_rrw.setChecked(MyApplication.getInstance().isRrw);
            sw_ttf.setChecked(MyApplication.getInstance().isTtf);
            sw_dfw.setChecked(MyApplication.getInstance().isDfw);
            sw_other.setChecked(MyApplication.getInstance().isOther);
        } else if (event.getEventType() == EventType.SET_OUT_BOX_DIR_SUCCESS) {
            Toast.makeText(requireContext(), getResources().getString(R.string.set_success), Toast.LENGTH_SHORT).show();
        } else if (event.getEventType() == EventType.RF_SET_FAILED) {
            Toast.makeText(requireContext(), getResources().getString(R.string.set_fail), Toast.LENGTH_SHORT).show();
        }
    }
}
