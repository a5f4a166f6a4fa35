/*
 * Tests the colour tab of MainActivity against a connected fake lamp by comparing the last frame
 * written after each tap, wheel touch or slide with the expected hex frame, and by reading colours
 * back from the slot buttons, the car image and the saved slots. Frames starting 55 07 04 carry a
 * left and a right colour triple; the brightness frames carry the left value, then the right one.
 */
package com.tordadex.ambientavto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tordadex.ambientavto.ui.activity.MainActivity;
import com.tordadex.ambientavto.utils.ShareData;

import org.junit.Test;

import java.time.Duration;

/** Job: the colour screen (first tab) sets the lamps' colour, brightness and power. */
public class ColorScreenTest extends AppTest {

    @Test
    public void buttonsWheelBrightnessAndPowerSendTheirFramesAndDeviceStatusRepaintsTheCar() {
        FakeDevice lamp = connectedLamp();
        MainActivity main = launch(MainActivity.class);
        FakeDevice.idle();
        View root = main.getWindow().getDecorView();
        // Slot 1 holds blue on first load, before anything is touched.
        assertEquals("first load seeds slot 1", Color.rgb(0, 0, 255), slotColour(main, R.id.button_11));

        // Both lamps (r1 is the default part): a fixed colour goes to both triples.
        tap(root, main.findViewById(R.id.button_25));
        // The same triple, 7d 25 fb, appears twice because both lamps are chosen.
        assertEquals("55 07 04 7d 25 fb 7d 25 fb ba aa", lamp.lastFrame());

        // Left lamp only: saved slot 2 (seeded green) changes the left triple.
        tap(root, main.findViewById(R.id.r2));
        tap(root, main.findViewById(R.id.button_12));
        // Slot 2's green fills the left triple while the right keeps the triple from the previous
        // tap.
        assertEquals("55 07 04 00 ff 00 7d 25 fb 58 aa", lamp.lastFrame());
        // Only the tapped button shows its hook; the earlier choice and slot 1 lose theirs.
        assertEquals(View.VISIBLE, main.findViewById(R.id.button_12).findViewById(R.id.hook).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.button_25).findViewById(R.id.hook).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.button_11).findViewById(R.id.hook).getVisibility());

        // The wheel: right-hand rim is red, left-hand rim cyan; the colour goes into slot 2.
        View wheel = main.findViewById(R.id.cp4);
        // x = width on the middle line is the right-hand rim: hue 0 and saturation 1, so red, ff
        // 00 00, in the left triple.
        touchWheel(wheel, wheel.getWidth());
        assertEquals("55 07 04 ff 00 00 7d 25 fb 58 aa", lamp.lastFrame());
        // x = 0 is the left-hand rim, hue 180, so cyan, 00 ff ff, which is also saved into slot 2,
        // the slot chosen last.
        touchWheel(wheel, 0);
        assertEquals("55 07 04 00 ff ff 7d 25 fb 59 aa", lamp.lastFrame());
        assertArrayEquals(new int[]{0, 255, 255}, ShareData.getColorByIndex(app, 2));
        assertEquals(Color.rgb(0, 255, 255), slotColour(main, R.id.button_12));

        // Brightness of the left lamp on release; the right keeps the 100 that the bar opened on.
        lamp.written.clear();
        slide(main.findViewById(R.id.sb_brightness), 200);
        // c8 is the 200 slid to and 64 is the right lamp's 100; the down, move and up yield one
        // frame, on release.
        assertEquals("55 03 02 c8 64 ce aa", lamp.lastFrame());
        assertEquals(1, lamp.written.size());

        View power = main.findViewById(R.id.btn_power);
        // Each tap flips the power: the first sends 00 and shows the off icon, the second sends 01
        // and shows the on icon.
        tap(root, power);
        assertEquals("55 02 05 00 f8 aa", lamp.lastFrame());
        assertEquals(drawableColour(R.drawable.ic_off), colourOf(power.getBackground()));
        tap(root, power);
        assertEquals("55 02 05 01 f7 aa", lamp.lastFrame());
        assertEquals(drawableColour(R.drawable.ic_on), colourOf(power.getBackground()));
        assertEquals("the left lamp's colour is shown again", Color.rgb(0, 255, 255), carColour(main));

        // the device reports its lamps off and the left lamp's colour
        lamp.notifyValue(FakeDevice.bytes("55 0e 00 64 01 10 c0 30 64 01 40 50 60 00 64 00 aa"));
        // The car takes the reported colour 10 c0 30, and the app's power flag follows the report.
        assertEquals(Color.rgb(0x10, 0xc0, 0x30), carColour(main));
        assertFalse("power follows the device", app.power);
    }

    @Test
    public void pickerTouchBeforeAnySlotIsChosenIsKeptInSlotOne() {
        // No lamp is connected here; the touch still lands in slot 1.
        MainActivity main = launch(MainActivity.class);
        FakeDevice.idle();
        View wheel = main.findViewById(R.id.cp4);
        touchWheel(wheel, wheel.getWidth());
        assertArrayEquals(new int[]{255, 0, 0}, ShareData.getColorByIndex(app, 1));
        assertEquals(Color.rgb(255, 0, 0), slotColour(main, R.id.button_11));
    }

    @Test
    public void changingOneLampResendsTheOtherAsTheDeviceReportedItAlsoAfterTheTabIsReopened() {
        FakeDevice lamp = connectedLamp();
        MainActivity main = launch(MainActivity.class);
        FakeDevice.idle();
        View root = main.getWindow().getDecorView();
        // right lamp: brightness 0x90, colour 40 50 60
        lamp.notifyValue(FakeDevice.bytes("55 0e 00 64 01 10 c0 30 90 01 40 50 60 01 64 00 aa"));
        tap(root, main.findViewById(R.id.r2));
        tap(root, main.findViewById(R.id.button_23));
        // Left triple red from the button, right triple as the device reported it.
        assertEquals("55 07 04 ff 00 00 40 50 60 05 aa", lamp.lastFrame());
        slide(main.findViewById(R.id.sb_brightness), 200);
        // 200 for the left lamp; 0x90 is kept for the right.
        assertEquals("55 03 02 c8 90 a2 aa", lamp.lastFrame());

        BottomNavigationView tabs = main.findViewById(R.id.nav_view);
        // Leaving and reopening the colour tab must not reset the reported right lamp.
        tabs.setSelectedItemId(R.id.navigation_mode);
        FakeDevice.idle();
        tabs.setSelectedItemId(R.id.navigation_color);
        FakeDevice.idle();
        tap(root, main.findViewById(R.id.button_22));
        assertEquals("55 07 04 00 ff 00 40 50 60 05 aa", lamp.lastFrame());
        slide(main.findViewById(R.id.sb_brightness), 50);
        // 0x32 is the 50 slid to; the right lamp stays at 0x90.
        assertEquals("55 03 02 32 90 38 aa", lamp.lastFrame());
    }

    @Test
    public void leavingTheTabDuringADragStopsTheColourStream() {
        FakeDevice lamp = connectedLamp();
        MainActivity main = launch(MainActivity.class);
        FakeDevice.idle();
        View wheel = main.findViewById(R.id.cp4);
        // A press at the right-hand rim with no release, so the drag is still going when the tab
        // changes.
        touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth(), wheel.getHeight() / 2f);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_mode);
        FakeDevice.idle();
        // Cleared after leaving the tab, then a second of fake time passes: no colour frame may
        // appear.
        lamp.written.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (String frame : lamp.frames()) {
            assertFalse(frame, frame.startsWith("55 07 04"));
        }
    }

    private static int carColour(MainActivity main) {
        // The car image's background is a GradientDrawable; its fill colour list is read for the
        // default state.
        return ((GradientDrawable) main.findViewById(R.id.ll_top_car).getBackground()).getColor().getDefaultColor();
    }

    private static int slotColour(MainActivity main, int button) {
        // The ColorDrawable of a ColorBtn's inflated container, which is the slot colour.
        return ((ColorDrawable) main.findViewById(button).findViewById(R.id.container).getBackground()).getColor();
    }

    /** A finger put down and lifted on the wheel at x, on its horizontal middle line. */
    private static void touchWheel(View wheel, float x) {
        touch(wheel, MotionEvent.ACTION_DOWN, x, wheel.getHeight() / 2f);
        touch(wheel, MotionEvent.ACTION_UP, x, wheel.getHeight() / 2f);
        FakeDevice.idle();
    }
}
