/*
 * Checks that a WeekBtn built from an empty attribute set shows the text from setWeekString, and
 * that setSelect, in both its boolean and byte forms, sets the container's background and the text
 * colour.
 */
package com.tordadex.ambientavto;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.tordadex.ambientavto.ui.customView.WeekBtn;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job: a day button built from XML shows its text and whether its day is selected. */
public class WeekBtnTest extends AppTest {

    @Test
    public void selectAndUnselectChangeItsColours() {
        WeekBtn day = new WeekBtn(app, Robolectric.buildAttributeSet().build());
        day.setWeekString("Mon");
        TextView text = day.findViewById(R.id.text_tip);
        assertEquals("Mon", text.getText().toString());

        day.setSelect(true);
        assertColours(day, Color.rgb(0, 0, 255), Color.WHITE);
        day.setSelect(false);
        assertColours(day, Color.WHITE, Color.BLACK);
        day.setSelect((byte) 1);
        assertColours(day, Color.rgb(0, 0, 255), Color.WHITE);
        // Unselecting through the byte form gives a grey background, argb(66, 66, 66, 66), not the
        // white that setSelect(false) gives.
        day.setSelect((byte) 0);
        assertColours(day, Color.argb(66, 66, 66, 66), Color.BLACK);
    }

    private static void assertColours(WeekBtn day, int background, int text) {
        // The cast expects a plain colour background, so any other drawable fails here with a
        // ClassCastException rather than an assertion error.
        assertEquals(background, ((ColorDrawable) day.findViewById(R.id.container).getBackground()).getColor());
        assertEquals(text, ((TextView) day.findViewById(R.id.text_tip)).getCurrentTextColor());
    }
}
