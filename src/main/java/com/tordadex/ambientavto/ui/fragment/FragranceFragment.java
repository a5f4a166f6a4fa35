/*
 * Shows and edits the fragrance settings cached in the MyApplication singleton: on/off,
 * negative-ion switch, a four-step concentration, the interval and work seconds, the remaining
 * quantity of the selected fragrance, and a reset. User actions call MyApplication send methods,
 * and the views are filled back from that singleton's fields. init attaches the listeners and
 * copies the cached values into the views; it runs from onCreateView and again 500 ms after each
 * resume. While started, the fragment is registered on the default EventBus and refreshes mode,
 * type and quantity when a FRAG_DEVICE_VALUE_UPDATE event arrives.
 */
package com.tordadex.ambientavto.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.tordadex.ambientavto.MyApplication;
import com.tordadex.ambientavto.R;
import com.tordadex.ambientavto.config.eventbus.EventType;
import com.tordadex.ambientavto.config.eventbus.MessageEvent;
import com.tordadex.ambientavto.databinding.FragmentFragranceBinding;
import com.tordadex.ambientavto.ui.activity.SelectActivity3;
import com.tordadex.ambientavto.ui.activity.SelectActivity4;
import com.tordadex.ambientavto.ui.customView.StringScrollPicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragranceFragment extends Fragment {
    /**
     * View binding created in onCreateView; init and onMessageEvent reach every view through it,
     * so neither may run before onCreateView.
     */
    private FragmentFragranceBinding binding;
    /**
     * Interval and work time dialog, rebuilt by initSetDialog on every init call; the llFrgSet
     * click shows whichever instance is current.
     */
    private AlertDialog setDialog;
    private View view;
    /**
     * Labels read in onMessageEvent as fraModes[fraMode - 1] and fraTypes[fraType - 1]; built in
     * onCreate because requireContext needs the fragment attached.
     */
    String[] fraModes = null;
    String[] fraTypes = null;
    final Handler mHandler = new Handler();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentFragranceBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        // init runs here as soon as the binding exists, and runs again from onResume.
        init();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fraModes = new String[]{requireContext().getString(R.string.m5), requireContext().getString(R.string.loop), requireContext().getString(R.string.comfort)};
        fraTypes = new String[]{requireContext().getString(R.string.fragrance) + "1", requireContext().getString(R.string.fragrance) + "2", requireContext().getString(R.string.fragrance) + "3"};
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only from onStart to onStop, so update events posted while the fragment is
        // stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the cached state half a second after resuming. The no-argument Handler, made
        // with the fragment on the main thread, posts to the main thread's looper; onStop cancels it.
        mHandler.postDelayed(this::init, 500);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // A null token removes every pending callback, including the delayed init posted in
        // onResume.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Every call replaces all listeners and rebuilds the time dialog, then copies cached state
     * from MyApplication into the controls. Because the listeners are attached first, a cached
     * value that changes a switch or the radio selection also triggers the matching send call.
     */
    private void init() {
        //对话框
        initSetDialog();
        //点击打开时间设置对话框
        binding.llFrgSet.setOnClickListener(v -> setDialog.show());
        //进入选择模式界面
        binding.llFrgModel.setOnClickListener(v -> startActivity(new Intent(requireContext(), SelectActivity3.class)));
        //进入香氛选择界面
        binding.clFrgType.setOnClickListener(v -> startActivity(new Intent(requireContext(), SelectActivity4.class)));
        //开关香氛
        binding.swFrag.setOnCheckedChangeListener((buttonView, isChecked) -> MyApplication.getInstance().sendFraOnOff(isChecked));
        //浓度规格控制
        binding.vConThin.setOnClickListener(v -> binding.rgCon.check(R.id.rb_con_thin));
        binding.vConLow.setOnClickListener(v -> binding.rgCon.check(R.id.rb_con_low));
        binding.vConMed.setOnClickListener(v -> binding.rgCon.check(R.id.rb_con_med));
        binding.vConStr.setOnClickListener(v -> binding.rgCon.check(R.id.rb_con_str));

        // Sends a fixed byte per concentration button: thin 7, low 6, medium 5, strong 4. The row
        // views above reach this listener only through check().
        binding.rgCon.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_con_thin) {
                MyApplication.getInstance().sendFraSpeed((byte) 7);
            } else if (checkedId == R.id.rb_con_low) {
                MyApplication.getInstance().sendFraSpeed((byte) 6);
            } else if (checkedId == R.id.rb_con_med) {
                MyApplication.getInstance().sendFraSpeed((byte) 5);
            } else if (checkedId == R.id.rb_con_str) {
                MyApplication.getInstance().sendFraSpeed((byte) 4);
            }
        });
        //开关负离子
        binding.swNio.setOnCheckedChangeListener((buttonView, isChecked) -> MyApplication.getInstance().sendNioOnOff(isChecked));

        //浓度
        switch (MyApplication.getInstance().fraSpeed) {
            // Restores the selection from the cached fraSpeed, 1 thin through 4 strong; any other
            // value leaves the current selection. check() fires the listener above only when the
            // selection actually changes.
            case 0x01:
                binding.rgCon.check(R.id.rb_con_thin);
                break;
            case 0x02:
                binding.rgCon.check(R.id.rb_con_low);
                break;
            case 0x03:
                binding.rgCon.check(R.id.rb_con_med);
                break;
            case 0x04:
                binding.rgCon.check(R.id.rb_con_str);
                break;
        }
        //数量
        switch (MyApplication.getInstance().fraType) {
            // The bar shows the stored quantity of whichever slot fraType selects, 1 to 3; any
            // other value leaves the bar unchanged.
            case 0x01:
                binding.pbFrgQuantity.setProgress(MyApplication.getInstance().fraQuantity1);
                break;
            case 0x02:
                binding.pbFrgQuantity.setProgress(MyApplication.getInstance().fraQuantity2);
                break;
            case 0x03:
                binding.pbFrgQuantity.setProgress(MyApplication.getInstance().fraQuantity3);
                break;
        }
        //开关按键状态
        binding.swFrag.setChecked(MyApplication.getInstance().fraState);
        //开关负离子按键状态
        binding.swNio.setChecked(MyApplication.getInstance().nioState);
        //点击重置
        binding.tvFragReset.setOnClickListener(v -> {
            // A new confirmation dialog is built on every tap; with cancelable off, back and
            // outside touches do not close it, so the user must pick a button.
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()); //仅创建Builder对象
            builder.setMessage(getResources().getString(R.string.reset_tip));
            builder.setCancelable(false);  // 禁止退出
            //确定按钮
            builder.setPositiveButton(getResources().getString(R.string.confrm), (dialogInterface, i) -> {
                // Only the positive button sends the reset; the negative one just closes the
                // dialog.
                MyApplication.getInstance().sendResetFrg();
            });
            //取消按钮
            builder.setNegativeButton(getResources().getString(R.string.cancel), (dialogInterface, i) -> {
            });
            // 创建对话框
            AlertDialog alertDialog = builder.create();
            // 显示对话框
            alertDialog.show();
            //更改确定按钮颜色
            Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // getButton returns the buttons only once show() has built the dialog, so this
            // recolouring has to follow show().
            positiveButton.setTextColor(Color.BLACK);
            //更改取消按钮颜色
            Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setTextColor(Color.BLACK);
        });
    }

    /**
     * Both pickers list "1" to "200", so a value v sits at position v - 1 and a position p means p
     * + 1: an interSeconds of 10 preselects position 9, and leaving it there sends 10 again.
     */
    private void initSetDialog() {
        List<String> sList = new ArrayList<>();
        for (int i = 1; i <= 200; i++) {
            sList.add(String.valueOf(i));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.myDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_set_frag_time, null);
        builder.setView(dialogView);
        setDialog = builder.create();

        TextView btnOk = dialogView.findViewById(R.id.btn_ok);
        TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
        StringScrollPicker sspInt = dialogView.findViewById(R.id.ssp_int_sec);
        StringScrollPicker sspWork = dialogView.findViewById(R.id.ssp_work_sec);
        sspInt.setData(sList);
        sspWork.setData(sList);
        sspInt.setSelectedPosition(MyApplication.getInstance().interSeconds - 1);
        sspWork.setSelectedPosition(MyApplication.getInstance().workSeconds - 1);

        // The window exists once create() has run; bottom gravity, zero decor padding and
        // MATCH_PARENT width make the dialog span the bottom of the screen.
        Window window = setDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  // 此处可以设置dialog显示的位置
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  // 宽度占满全屏，也可以这里直接给值宽度值
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  // 高宽根据布局文件来
        window.setAttributes(lp);


        btnOk.setOnClickListener(v -> {
            // Sends both picks in one call, interval first and work seconds second, each converted
            // back from position to value.
            MyApplication.getInstance().sendFraTime(sspInt.getSelectedPosition() + 1, sspWork.getSelectedPosition() + 1);
            setDialog.dismiss();
        });
        btnCancel.setOnClickListener(v -> setDialog.dismiss());
    }

    /**
     * Delivered on the main thread. Expects fraMode and fraType in 1 to 3: fraMode 2 selects
     * fraModes[1], the loop label, and fraType 3 selects fraTypes[2], the fragrance label with "3"
     * appended. Concentration and the two switches are refreshed only by init, not here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getEventType() == EventType.FRAG_DEVICE_VALUE_UPDATE) {
            binding.tvFragMode.setText(fraModes[MyApplication.getInstance().fraMode-1]);
            binding.tvFragSelected.setText(fraTypes[MyApplication.getInstance().fraType-1]);
            switch (MyApplication.getInstance().fraType) {
                case 0x01:
                    binding.pbFrgQuantity.setProgress(MyApplication.getInstance().fraQuantity1);
                    break;
                case 0x02:
                    binding.pbFrgQuantity.setProgress(MyApplication.getInstance().fraQuantity2);
                    break;
                case 0x03:
                    binding.pbFrgQuantity.setProgress(MyApplication.getInstance().fraQuantity3);
                    break;
            }
        }
    }
}
