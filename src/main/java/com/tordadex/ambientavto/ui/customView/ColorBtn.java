/*
 * Inflates the button_color layout into itself, paints its container with an RGB colour and shows
 * or hides the hook view above it; the hook starts hidden.
 */
package com.tordadex.ambientavto.ui.customView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.tordadex.ambientavto.R;

/**
 * A colour button of the colour page: it shows its colour and, when selected, a hook (check mark).
 */
public class ColorBtn extends RelativeLayout {
    /**
     * The inflated container whose background is the shown colour; the tests read it back as a
     * ColorDrawable.
     */
    RelativeLayout relativeLayout;
    ImageButton hook;

    /**
     * Built from XML: inflates button_color and binds the container and the hook.
     */
    public ColorBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.button_color, this);
        relativeLayout = findViewById(R.id.container);
        hook = findViewById(R.id.hook);
        setShowHook(false);
    }

    /**
     * Color.rgb gives an opaque colour, so each part should lie in 0 to 255.
     */
    public void setBackGroundColor(int r, int g, int b) {
        relativeLayout.setBackgroundColor(Color.rgb(r, g, b));
    }

    /**
     * The array needs at least three elements, or the call throws.
     */
    public void setBackGroundColor(int[] rgb) {
        // Elements 0 to 2 are red, green and blue, as ShareData.getColorByIndex returns them.
        setBackGroundColor(rgb[0], rgb[1], rgb[2]);
    }

    public void setShowHook(boolean isShow) {
        // GONE rather than INVISIBLE, so a hidden hook takes no room in the layout.
        hook.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
