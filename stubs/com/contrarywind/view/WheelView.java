// Replacement for the Android-PickerView library's WheelView, written for this project: a
// vertical wheel picker that scrolls by dragging and reports the item it settles on.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Vertical wheel of text items. The current item is drawn in the centre, between two divider
 * lines, in the centre colour; the items above and below it in the out colour.
 * <p>
 * Every item row is twice the text size (in px) high, whatever the view's own
 * height: with the text size of 24 sp at density 1 a row is 48 px. Dragging the finger up by one
 * row height moves the wheel one item towards the end of the list, so going from item c to item n
 * is an ACTION_DOWN, ACTION_MOVE(s) and an ACTION_UP whose y ends (c - n) * rowHeight away from
 * the down y (once past the touch slop, the wheel follows the finger from the down point). On
 * ACTION_UP (or ACTION_CANCEL) the wheel snaps at once to the nearest item and calls the listener
 * with its index, once per drag, even when that is the item it started on. A touch that never
 * moves past the touch slop is not a drag: nothing moves and nothing is reported.
 * {@link #setCurrentItem} never calls the listener.
 */
public class WheelView extends View {
    /** Row height as a multiple of the text size. */
    private static final float LINE_HEIGHT_FACTOR = 2f;
    /** Rows the view asks for when its height is wrap_content. */
    private static final int VISIBLE_ITEMS = 5;
    private static final float DEFAULT_TEXT_SIZE_SP = 18f;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = false;
    private int currentItem = 0;
    /** Scroll position in px: item i is centred when offset == i * itemHeight. */
    private float offset = 0;
    private float itemHeight;

    private boolean tracking = false;
    private boolean dragging = false;
    private float downY;
    private float offsetAtDown;

    public WheelView(Context context, AttributeSet attrs) {
        // This stub passes the attributes only to View, unlike the library, which also reads its
        // own styleable for colours, text size, gravity and line spacing.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF2A2A2A);
        outPaint.setColor(0xFFA8A8A8);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setTextSize(DEFAULT_TEXT_SIZE_SP);
    }

    /** Whether scrolling past the last item continues at the first (and the other way round). */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Sets the items; the current item is kept, moved into the new range if needed. */
    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
        requestLayout();
    }

    /**
     * Moves to an item without calling the listener. With an adapter set, the index is clamped to
     * the items (0 when there are none).
     */
    public void setCurrentItem(int index) {
        currentItem = clampIndex(index);
        offset = currentItem * itemHeight;
        invalidate();
    }

    /** The item the wheel last settled on or was set to. */
    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    /** Text size in sp; the row height follows it. */
    public void setTextSize(float sizeSp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
                getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outPaint.setTextSize(px);
        // The row height is fixed here at twice the text size, while the library derives it from
        // the text height and a line spacing multiplier that callers can set.
        itemHeight = px * LINE_HEIGHT_FACTOR;
        offset = currentItem * itemHeight;
        requestLayout();
        invalidate();
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clampIndex(int index) {
        if (adapter == null) {
            return index;
        }
        int count = itemCount();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (int i = 0; i < itemCount(); i++) {
            textWidth = Math.max(textWidth, centerPaint.measureText(String.valueOf(adapter.getItem(i))));
        }
        int wantedWidth = Math.max(getSuggestedMinimumWidth(), (int) Math.ceil(textWidth + itemHeight));
        int wantedHeight = Math.max(getSuggestedMinimumHeight(), (int) Math.ceil(itemHeight * VISIBLE_ITEMS));
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemCount();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        if (count > 0) {
            float position = offset / itemHeight;
            int nearest = Math.round(position);
            int rowsEachSide = (int) Math.ceil(centerY / itemHeight) + 1;
            Paint.FontMetrics fm = centerPaint.getFontMetrics();
            float baselineShift = -(fm.ascent + fm.descent) / 2f;
            for (int i = nearest - rowsEachSide; i <= nearest + rowsEachSide; i++) {
                int index = i;
                if (cyclic) {
                    index = Math.floorMod(i, count);
                } else if (i < 0 || i >= count) {
                    continue;
                }
                float y = centerY + i * itemHeight - offset;
                canvas.drawText(String.valueOf(adapter.getItem(index)), centerX, y + baselineShift,
                        i == nearest ? centerPaint : outPaint);
            }
        }
        float half = itemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, dividerPaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                dragging = false;
                downY = event.getY();
                offsetAtDown = offset;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    follow(event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    // The up event's own position counts too, in case no move reported it.
                    follow(event.getY());
                    if (dragging) {
                        settle();
                    }
                }
                tracking = false;
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    /** Follows the finger at y once it has moved past the touch slop from the down point. */
    private void follow(float y) {
        float dy = downY - y;
        if (!dragging && Math.abs(dy) > touchSlop) {
            dragging = true;
        }
        if (dragging) {
            moveTo(offsetAtDown + dy);
        }
    }

    private void moveTo(float newOffset) {
        if (!cyclic) {
            newOffset = Math.max(0, Math.min((itemCount() - 1) * itemHeight, newOffset));
        }
        offset = newOffset;
        invalidate();
    }

    /** Snaps to the nearest item and reports it. */
    private void settle() {
        // The snap is immediate and a release never flings, unlike the library, which animates the
        // settle and keeps scrolling after a fast release.
        int nearest = Math.round(offset / itemHeight);
        currentItem = cyclic ? Math.floorMod(nearest, itemCount()) : clampIndex(nearest);
        offset = currentItem * itemHeight;
        invalidate();
        if (onItemSelectedListener != null) {
            // The listener runs at once, inside the touch event, while the library posts its call
            // to run a short time after the scrolling stops.
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}
