/*
 * A button-like layout for one weekday. It inflates its own label layout, clips everything it
 * draws to a rounded rectangle, and switches the inner container's background and text colors to
 * show a selected state. The rounded shape is set up once in init, sized in onLayout to the view's
 * full bounds, and applied in draw through two saved canvas layers. Callers change the look
 * afterwards through setSelect, setBackGroundColor, setWeekString and setCorner.
 */
package com.tordadex.ambientavto.ui.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordadex.ambientavto.R;

public class WeekBtn extends RelativeLayout {
    private final RectF roundRect = new RectF();
    /**
     * Corner radius in dp until init multiplies it by screen density, so at density 2.0 the
     * default 40 becomes 80 pixels.
     */
    private float rect_radius = 40;
    private final Paint maskPaint = new Paint();
    private final Paint zonePaint = new Paint();
    TextView textView;
    RelativeLayout relativeLayout;

    public WeekBtn(Context context) {
        super(context);
    }

    public WeekBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view itself, so the container and text_tip children exist before the
        // findViewById calls below. setSelect(false) needs both of them, and it starts the button
        // with a white background and black text.
        LayoutInflater.from(context).inflate(R.layout.week_btn_layout, this);
        init();
        relativeLayout = findViewById(R.id.container);
        textView = findViewById(R.id.text_tip);
        setSelect(false);
    }

    public WeekBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        //使用SRC_IN—取两层绘制交集。显示上层。
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        zonePaint.setAntiAlias(true);
        zonePaint.setColor(Color.WHITE);

        final float density = getResources().getDisplayMetrics().density;
        rect_radius *= density;
    }

    /**
     * 设置圆角弧度
     */
    public void setCorner(float rect_radius) {
        // Unlike the default, this value is used directly in pixels, without density scaling.
        this.rect_radius = rect_radius;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final int width = getWidth();
        final int height = getHeight();
        // The clip shape follows the view's current size, so draw relies on a layout pass having
        // run first.
        roundRect.set(0, 0, width, height);

    }

    @Override
    public void draw(Canvas canvas) {
        // The first layer receives the white rounded rectangle. The second layer holds the
        // children and is blended onto it with SRC_IN when restored, so content only survives
        // inside the rounded shape. The two restore calls pop the layers in reverse order.
        canvas.saveLayer(roundRect, zonePaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(roundRect, rect_radius, rect_radius, zonePaint);

        //取两层绘制交集。显示上层。
        canvas.saveLayer(roundRect, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
        canvas.restore();
    }

    public void setSelect(boolean isSelect) {
        if (isSelect) {
            relativeLayout.setBackgroundColor(Color.rgb(0, 0, 255));
            textView.setTextColor(Color.WHITE);
        } else {
            relativeLayout.setBackgroundColor(Color.rgb(255, 255, 255));
            textView.setTextColor(Color.BLACK);
        }
    }

    public void setSelect(byte isSelect) {
        // Only 0x01 counts as selected. Any other byte gives a translucent grey background with
        // alpha 66, instead of the plain white that setSelect(false) uses.
        if (isSelect == 0x01) {
            relativeLayout.setBackgroundColor(Color.rgb(0, 0, 255));
            textView.setTextColor(Color.WHITE);
        } else {
            relativeLayout.setBackgroundColor(Color.argb(66, 66, 66, 66));
            textView.setTextColor(Color.BLACK);
        }
    }

    public void setWeekString(String week) {
        textView.setText(week);
    }

    public void setBackGroundColor(int[] day_color) {
        // Reads the first three entries as red, green and blue, so the array needs at least three
        // elements.
        relativeLayout.setBackgroundColor(Color.rgb(day_color[0], day_color[1], day_color[2]));
    }
}
