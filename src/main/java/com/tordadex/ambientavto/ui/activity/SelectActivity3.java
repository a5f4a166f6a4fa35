/*
 * Offers three entries on a wheel and sends the chosen one through sendFrgMode only when the
 * confirm button is pressed. The back button leaves without sending anything. The wheel works with
 * 0-based indexes while fraMode holds 1-based values, so one is subtracted when the wheel opens
 * and one is added in the listener. This screen does not write fraMode back itself.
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

public class SelectActivity3 extends AppCompatActivity {
    private WheelView wheelView;
    /**
     * 1-based value sent on confirm. It starts at the entry the wheel opens on and changes when
     * the selection listener fires.
     */
    private int mode = MyApplication.getInstance().fraMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode_select);
        initView();
    }

    private void initView() {
        wheelView = findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        String[] strings = new String[]{
                getBaseContext().getString(R.string.m5),
                getBaseContext().getString(R.string.loop),
                getBaseContext().getString(R.string.comfort),};
        wheelView.setAdapter(new ArrayWheelAdapter<>(Arrays.asList(strings)));
        // Converts to the wheel's 0-based index: fraMode 1 opens on the first entry, and fraMode 3
        // opens on the last.
        wheelView.setCurrentItem(MyApplication.getInstance().fraMode - 1);
        // Converts back to 1-based: picking index 2 sets mode to 3.
        wheelView.setOnItemSelectedListener(index -> mode = index + 1);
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

        // Back discards any pending selection, since mode lives only in this instance.
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        // Confirm sends the pending value, which is 1 to 3 when it came from the listener, and
        // then closes.
        findViewById(R.id.btn).setOnClickListener(v -> {
            MyApplication.getInstance().sendFrgMode(mode);


            finish();
        });


    }
}
