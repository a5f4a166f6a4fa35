/*
 * Lists 23 flow-mode entries on a wheel that opens on the shared flowMode. Each new selection is
 * sent immediately through sendSetFlowMode and then recorded in the application singleton. The
 * label array is filled in onCreate before initView runs, because initView hands it to
 * Arrays.asList and the adapter. Both buttons only close the screen, so nothing waits for
 * confirmation.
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

public class SelectActivity2 extends AppCompatActivity {
    WheelView wheelView;
    /**
     * Stays null until onCreate fills it.
     */
    String[] strings = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode_select);

        // The resources are not in numeric order: fm1 to fm9 come first, then fm16 to fm19, then
        // fm10 to fm15, then fm20 to fm23. The position in this array, not the resource number, is
        // what gets sent. For example, index 9 shows fm16 and sends 9.
        strings = new String[]{
                getApplicationContext().getString(R.string.fm1),
                getApplicationContext().getString(R.string.fm2),
                getApplicationContext().getString(R.string.fm3),
                getApplicationContext().getString(R.string.fm4),
                getApplicationContext().getString(R.string.fm5),
                getApplicationContext().getString(R.string.fm6),
                getApplicationContext().getString(R.string.fm7),
                getApplicationContext().getString(R.string.fm8),
                getApplicationContext().getString(R.string.fm9),
                getApplicationContext().getString(R.string.fm16),
                getApplicationContext().getString(R.string.fm17),
                getApplicationContext().getString(R.string.fm18),
                getApplicationContext().getString(R.string.fm19),
                getApplicationContext().getString(R.string.fm10),
                getApplicationContext().getString(R.string.fm11),
                getApplicationContext().getString(R.string.fm12),
                getApplicationContext().getString(R.string.fm13),
                getApplicationContext().getString(R.string.fm14),
                getApplicationContext().getString(R.string.fm15),
                getApplicationContext().getString(R.string.fm20),
                getApplicationContext().getString(R.string.fm21),
                getApplicationContext().getString(R.string.fm22),
                getApplicationContext().getString(R.string.fm23)};

        // Must come after the array is built; with strings still null, Arrays.asList would throw a
        // NullPointerException.
        initView();

    }

    private void initView() {
        wheelView = findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter<>(Arrays.asList(strings)));
        // flowMode is a 0-based index into the reordered list above, so it opens on the entry last
        // chosen here.
        wheelView.setCurrentItem(MyApplication.getInstance().flowMode);
        wheelView.setOnItemSelectedListener(index -> {
            // Sends the raw 0-based index, then stores it so the wheel reopens on the same entry
            // next time.
            MyApplication.getInstance().sendSetFlowMode(index);
            MyApplication.getInstance().flowMode = index;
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

        // Closing needs no extra send, because every selection was already sent by the listener.
        findViewById(R.id.btn_back).setOnClickListener(view -> finish());
        findViewById(R.id.btn).setOnClickListener(view -> finish());
    }
}
