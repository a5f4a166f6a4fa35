package com.tordadex.ambientavto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.tordadex.ambientavto.ui.activity.MainActivity;
import com.tordadex.ambientavto.utils.ShareData;

import org.junit.Test;

/** Job: the colour screen (first tab) sets the lamps' colour, brightness and power. */
public class ColorScreenTest extends AppTest {

    @Test
    public void buttonsWheelBrightnessAndPowerSendTheirFramesAndDeviceStatusRepaintsTheCar() {
        FakeDevice lamp = connectedLamp();
        MainActivity main = launch(MainActivity.class);
        FakeDevice.idle();
        View root = main.getWindow().getDecorView();
        assertEquals("first load seeds slot 1", Color.rgb(0, 0, 255), slotColour(main, R.id.button_11));

        // Both lamps (r1 is the default part): a fixed colour goes to both triples.
        tap(root, main.findViewById(R.id.button_25));
        assertEquals("55 07 04 7d 25 fb 7d 25 fb ba aa", lamp.lastFrame());

        // Left lamp only: saved slot 2 (seeded green) changes the left triple.
        tap(root, main.findViewById(R.id.r2));
        tap(root, main.findViewById(R.id.button_12));
        assertEquals("55 07 04 00 ff 00 7d 25 fb 58 aa", lamp.lastFrame());
        assertEquals(View.VISIBLE, main.findViewById(R.id.button_12).findViewById(R.id.hook).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.button_25).findViewById(R.id.hook).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.button_11).findViewById(R.id.hook).getVisibility());

        // The wheel: right-hand rim is red, left-hand rim cyan; the colour goes into slot 2.
        View wheel = main.findViewById(R.id.cp4);
        touchWheel(wheel, wheel.getWidth());
        assertEquals("55 07 04 ff 00 00 7d 25 fb 58 aa", lamp.lastFrame());
        touchWheel(wheel, 0);
        assertEquals("55 07 04 00 ff ff 7d 25 fb 59 aa", lamp.lastFrame());
        assertArrayEquals(new int[]{0, 255, 255}, ShareData.getColorByIndex(app, 2));
        assertEquals(Color.rgb(0, 255, 255), slotColour(main, R.id.button_12));

        // Brightness of the left lamp on release; the right keeps its 0xff.
        lamp.written.clear();
        slide(main.findViewById(R.id.sb_brightness), 200);
        assertEquals("55 03 02 c8 ff 33 aa", lamp.lastFrame());
        assertEquals(1, lamp.written.size());

        View power = main.findViewById(R.id.btn_power);
        tap(root, power);
        assertEquals("55 02 05 00 f8 aa", lamp.lastFrame());
        assertEquals(drawableColour(R.drawable.ic_off), colourOf(power.getBackground()));
        tap(root, power);
        assertEquals("55 02 05 01 f7 aa", lamp.lastFrame());
        assertEquals(drawableColour(R.drawable.ic_on), colourOf(power.getBackground()));

        // the device reports its lamps off and the left lamp's colour
        lamp.notifyValue(FakeDevice.bytes("55 0e 00 64 01 10 c0 30 64 01 40 50 60 00 64 00 aa"));
        GradientDrawable car = (GradientDrawable) main.findViewById(R.id.ll_top_car).getBackground();
        assertEquals(Color.rgb(0x10, 0xc0, 0x30), car.getColor().getDefaultColor());
        assertFalse("power follows the device", app.power);
    }

    private static int slotColour(MainActivity main, int button) {
        return ((ColorDrawable) main.findViewById(button).findViewById(R.id.container).getBackground()).getColor();
    }

    /** A finger put down and lifted on the wheel at x, on its horizontal middle line. */
    private static void touchWheel(View wheel, float x) {
        touch(wheel, MotionEvent.ACTION_DOWN, x, wheel.getHeight() / 2f);
        touch(wheel, MotionEvent.ACTION_UP, x, wheel.getHeight() / 2f);
        FakeDevice.idle();
    }
}
