/*
 * Shows a non-cyclic wheel of six mode entries that opens on the shared deviceMode. Every new
 * selection is stored straight back into the application singleton and sent at once through
 * sendSetMode. Because of that, there is no separate confirm step, and both buttons simply close
 * the screen.
 */
package com.tordadex.ambientavto.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.tordadex.ambientavto.MyApplication;
import com.tordadex.ambientavto.R;

import java.util.Arrays;

public class SelectActivity1 extends AppCompatActivity {
    WheelView wheelView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode_select);
        initView();
    }

    private void initView() {
        wheelView = findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        String[] strings;
        // The six entries sit at wheel indexes 0 to 5, and that index is the value kept in
        // deviceMode.
        strings = new String[]{getBaseContext().getString(R.string.m1), getBaseContext().getString(R.string.m2), getBaseContext().getString(R.string.m3), getBaseContext().getString(R.string.m4), getBaseContext().getString(R.string.m5), getBaseContext().getString(R.string.m6)};
        wheelView.setAdapter(new ArrayWheelAdapter<>(Arrays.asList(strings)));
        // deviceMode is read as a 0-based wheel index, so a stored 3 opens on the fourth entry.
        wheelView.setCurrentItem(MyApplication.getInstance().deviceMode);
        wheelView.setOnItemSelectedListener(index -> {
            MyApplication.getInstance().deviceMode = index;
            // Only the last entry sends a value that differs from its index: index 5 is sent as
            // (6, 6), while index 2 is sent as (2, 2). deviceMode still stores 5 in both cases.
            if (index == 5) {
                MyApplication.getInstance().sendSetMode(6, 6);
            } else
                MyApplication.getInstance().sendSetMode(index, index);
        });
        // 设置选中项文字被分隔线的颜色
        wheelView.setTextColorCenter(Color.rgb(255, 255, 255));
        // 设置非选中项文字的颜色
        wheelView.setTextColorOut(Color.argb(66, 66, 66, 66));
        // 设置分隔线的颜色
        wheelView.setDividerColor(Color.rgb(255, 255, 255));
        // 设置滚轮滚动的区域高度
        wheelView.setMinimumHeight(200);
        // 设置文字大小
        wheelView.setTextSize(24f);

        // Both buttons only finish, since each change was already sent when the wheel settled.
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn).setOnClickListener(v -> finish());
    }
}
