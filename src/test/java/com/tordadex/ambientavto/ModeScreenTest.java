/*
 * Drives the mode tab of MainActivity against a connected fake lamp. Setup checks that opening the
 * tab asks the lamp for its settings, then clears the log, so each test sees only the frames its
 * own actions cause. The tests cover the mode and flow pickers, the bars, the radio groups and the
 * switches. They then feed frames back and check the texts, the radio and switch states, and the
 * toast.
 */
package com.tordadex.ambientavto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tordadex.ambientavto.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** Job: the mode screen (tab navigation_mode) sets modes, flow, bars and switches, and shows the device's state. */
public class ModeScreenTest extends AppTest {
    /**
     * Ordered as the bits of the settings frame's switch byte, from bit 0 (wlc) to bit 7 (other),
     * and numbered 01 to 08 in the switch frames.
     */
    private static final int[] SWITCHES = {R.id.sw_wlc, R.id.sw_dow, R.id.sw_osw, R.id.sw_sbw,
            R.id.sw_rrw, R.id.sw_ttf, R.id.sw_dfw, R.id.sw_other};
    private FakeDevice lamp;
    private MainActivity main;

    @Before
    public void openModeTab() {
        lamp = connectedLamp();
        main = openTab(R.id.navigation_mode);
        assertTrue("the tab asks for the settings", lamp.frames().contains("55 02 00 01 fc aa"));
        lamp.written.clear();
    }

    @Test
    public void pickersSendTheModeAndFlowDraggedTo() throws Exception {
        tapOn(main.findViewById(R.id.rl_set_light));
        Activity modes = launchStarted();
        // The looper runs before the check, so any frame sent just by opening the picker would
        // show; only the drag sends.
        FakeDevice.idle();
        assertTrue("opening sends nothing", lamp.frames().isEmpty());
        dragWheel(modes.findViewById(R.id.wheelview), 0, 2, 24);
        assertEquals(Collections.singletonList("55 03 03 02 02 f5 aa"), lamp.frames());

        tapOn(main.findViewById(R.id.rl_flow));
        dragWheel(launchStarted().findViewById(R.id.wheelview), 0, 10, 24);
        // Flow entry 10 gives code 0x1c, the byte the settings frame in
        // deviceFramesRefreshTheScreen carries for fm17.
        assertEquals("55 02 22 1c bf aa", lamp.lastFrame());
    }

    @Test
    public void barsRadiosAndSwitchesSendTheirFrames() {
        // Each bar sends its value as one byte: 200 as c8, 9 as 09 and 120 as 78.
        slide(main.findViewById(R.id.sb_mic), 200);
        slide(main.findViewById(R.id.sb_speed), 9);
        slide(main.findViewById(R.id.sb_count), 120);
        // rb_off and rb_on send 24 01 and 24 00; rb_forward and rb_reverse send 16 30 and 16 31.
        tapOn(main.findViewById(R.id.rb_off));
        tapOn(main.findViewById(R.id.rb_on));
        tapOn(main.findViewById(R.id.rb_forward));
        tapOn(main.findViewById(R.id.rb_reverse));
        assertEquals(Arrays.asList("55 02 06 c8 2f aa", "55 02 23 09 d1 aa", "55 02 26 78 5f aa",
                "55 02 24 01 d8 aa", "55 02 24 00 d9 aa", "55 02 16 30 b7 aa", "55 02 16 31 b6 aa"),
                lamp.frames());

        lamp.written.clear();
        for (int id : SWITCHES) {
            tapOn(main.findViewById(id));
        }
        // Tapping wlc again turns it off, so the last frame ends in 00 where the first had 01.
        tapOn(main.findViewById(R.id.sw_wlc));
        assertEquals(Arrays.asList("55 03 18 01 01 e2 aa", "55 03 18 02 01 e1 aa", "55 03 18 03 01 e0 aa",
                "55 03 18 04 01 df aa", "55 03 18 05 01 de aa", "55 03 18 06 01 dd aa", "55 03 18 07 01 dc aa",
                "55 03 18 08 01 db aa", "55 03 18 01 00 e3 aa"), lamp.frames());
    }

    @Test
    public void deviceFramesRefreshTheScreen() {
        // A status frame whose first mode byte is 03 shows string m4.
        lamp.notifyValue(FakeDevice.bytes("55 0e 00 64 03 10 20 30 64 03 40 50 60 01 64 00 aa"));
        assertEquals(app.getString(R.string.m4), text(R.id.tv_mode));

        // flow 1 of group 2 (fm17), reverse, speed 7, 200 LEDs, switches 1010 0101 (other..wlc).
        lamp.notifyValue(FakeDevice.bytes("55 07 01 1c 17 c8 a5 00 aa"));
        assertEquals(app.getString(R.string.fm17), text(R.id.tv_flow));
        assertEquals(app.getString(R.string.speed) + ":7", text(R.id.tv_speed));
        assertEquals(app.getString(R.string.led_count) + ":200", text(R.id.tv_count));
        // The reverse direction in the frame leaves rb_off checked in rg_dir.
        assertEquals(R.id.rb_off, ((RadioGroup) main.findViewById(R.id.rg_dir)).getCheckedRadioButtonId());
        boolean[] on = {true, false, true, false, false, true, false, true};
        for (int i = 0; i < SWITCHES.length; i++) {
            assertEquals("switch " + i, on[i], ((CompoundButton) main.findViewById(SWITCHES[i])).isChecked());
        }

        // The lamp echoes the 16 30 frame that the rb_forward tap sends, and the tab answers with
        // the set_success toast.
        lamp.notifyValue(FakeDevice.bytes("55 02 16 30 b7 aa"));
        assertEquals(app.getString(R.string.set_success), latestToast());
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** A tap on the view itself (it may lie below the visible part of the scrolling screen). */
    private static void tapOn(View view) {
        tap(view, view);
    }
}
