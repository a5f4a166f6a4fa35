/*
 * Lets the user pick one of three numbered entries that all share one base label. The 1-based
 * choice is sent through sendFrgType only on confirm. The wheel uses 0-based indexes while fraType
 * and type are 1-based, so the code subtracts one when opening and adds one in the listener. Back
 * closes without sending.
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

public class SelectActivity4 extends AppCompatActivity {
    private WheelView wheelView;
    /**
     * 1-based value sent on confirm. It starts at the entry the wheel opens on and changes when
     * the selection listener fires.
     */
    private int type = MyApplication.getInstance().fraType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode_select);
        initView();
    }

    private void initView() {
        wheelView = findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        // Adding an int to a String concatenates its digits, so the labels are the same text
        // followed by 1, 2 and 3.
        String[] strings = new String[]{
                getBaseContext().getString(R.string.fragrance) + 1,
                getBaseContext().getString(R.string.fragrance) + 2,
                getBaseContext().getString(R.string.fragrance) + 3};
        wheelView.setAdapter(new ArrayWheelAdapter<>(Arrays.asList(strings)));
        // fraType is 1-based: a stored 2 opens on index 1, the middle entry.
        wheelView.setCurrentItem(MyApplication.getInstance().fraType - 1);
        // Index 0 becomes type 1, which matches the number shown in that label.
        wheelView.setOnItemSelectedListener(index -> type = index + 1);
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

        // Back drops the pending type, because it is kept only in this activity instance.
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        // Sends the chosen 1-based type, then closes.
        findViewById(R.id.btn).setOnClickListener(v -> {
            MyApplication.getInstance().sendFrgType(type);
            finish();
        });
    }
}
