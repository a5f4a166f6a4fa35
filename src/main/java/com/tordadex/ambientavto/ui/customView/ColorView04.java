/*
 * Draws a colour wheel and turns each touch into a colour. onSizeChanged builds a hue sweep and a
 * white-to-transparent radial fade, both centred on the view, and onDraw paints them as two
 * stacked circles. dispatchTouchEvent maps the touch point to hue and saturation in the shared hsv
 * array, which getRGBArray converts with the value fixed at 1. While a finger is down it also asks
 * the optional parent scroll view not to take the gesture.
 */
package com.tordadex.ambientavto.ui.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.tordadex.ambientavto.R;

/**
 * Colour wheel of ColorPickerMode.COLOR_WHEEL: the hue follows the angle (red at the right-hand
 * rim, cyan at the left-hand rim) and the saturation the distance from the white centre.
 */
public class ColorView04 extends FrameLayout {
    private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Hue, saturation and value; only the first two ever change, so every colour is at full value.
     */
    private final float[] hsv = {0, 0, 1};
    private NestedScrollView parentScrollView;

    public ColorView04(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.customview_color04, this);
        setWillNotDraw(false);
    }

    /**
     * While a finger is on the wheel, this scroll view does not take the gesture.
     */
    public void setParentScrollView(NestedScrollView scrollView) {
        parentScrollView = scrollView;
    }

    /**
     * R, G and B, 0 to 255, of the colour under the latest touch; white before any touch.
     */
    public int[] getRGBArray() {
        // Example: a touch at the left-hand rim leaves hue 180 and saturation 1, which gives 0,
        // 255, 255; a new array is made on each call.
        int color = Color.HSVToColor(hsv);
        return new int[]{Color.red(color), Color.green(color), Color.blue(color)};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Red is both first and last so the sweep closes without a seam at 0 degrees; with null
        // positions the seven colours are spread evenly, 60 degrees apart.
        int[] hues = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
        huePaint.setShader(new SweepGradient(w / 2f, h / 2f, hues, null));
        // RadialGradient rejects a radius of zero or less, which radius() gives before the view
        // has a size, hence the floor of 1.
        saturationPaint.setShader(new RadialGradient(w / 2f, h / 2f, Math.max(radius(), 1),
                Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius(), huePaint);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius(), saturationPaint);
    }

    /**
     * The colour is picked here, before the touch listener runs, so a listener reading
     * getRGBArray during the event gets the colour of this very touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // atan2 gives -180 to 180, and adding 360 then taking the remainder folds that into 0 to
        // 360, e.g. a point straight above the centre gives -90, then 270; the floor of 1 on the
        // radius keeps the saturation division finite before layout.
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        // Clockwise from the right-hand rim, as SweepGradient draws the hues.
        hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        // Points outside the wheel clamp to the rim.
        hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / Math.max(radius(), 1));
        if (parentScrollView != null) {
            int action = event.getActionMasked();
            // Held for DOWN and MOVE and released on UP or CANCEL, so the scroll view can scroll
            // again once the finger lifts.
            parentScrollView.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Takes the whole gesture, so the moves and the release reach the touch listener too.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }
}
