/*
 * Drives the fragrance tab of MainActivity against a connected fake fragrance unit and checks the
 * exact frame each control sends. Setup connects the unit, clears its log, seeds the stored times
 * and opens the tab, so every test starts with an empty frame log. A select screen is opened from
 * its row, its wheel is dragged, and a button finishes it; only the confirm button sends. A
 * notification from the unit is also checked to change the tab's texts and bar.
 */
package com.tordadex.ambientavto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tordadex.ambientavto.config.DeviceType;
import com.tordadex.ambientavto.ui.activity.MainActivity;
import com.tordadex.ambientavto.ui.customView.StringScrollPicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/** Jobs of the fragrance tab: every control sends its frame to the fragrance unit, which reports back. */
public class FragranceScreenTest extends AppTest {
    /**
     * Shared with NotificationParserTest through connectedFragranceUnit.
     */
    static final String FRAG_MAC = "A4:C1:38:00:00:05";

    private FakeDevice unit;
    private MainActivity main;

    /** A fragrance unit ("Fresh Air", scan image type 5) that the user has added and that is connected. */
    static FakeDevice connectedFragranceUnit(AppTest test) {
        FakeDevice unit = test.addAndConnect(FRAG_MAC, "Fresh Air", DeviceType.DEVICE_FRAG);
        // Drops the frames written while adding and connecting, so a test sees only what its own
        // actions send.
        unit.written.clear();
        return unit;
    }

    @Before
    public void openFragranceTab() {
        unit = connectedFragranceUnit(this);
        // Seeded before the tab opens so the time dialog starts on 30 and 10 seconds, which
        // timeDialogSendsPickedSecondsAndResetSendsOnConfirm reads back as positions 29 and 9.
        app.interSeconds = 30; // stored times the time dialog opens on
        app.workSeconds = 10;
        main = openTab(R.id.navigation_fragrance);
    }

    private void tapView(int id) {
        tap(main.getWindow().getDecorView(), main.findViewById(id));
    }

    /** Taps the view and checks the frame the unit is left with. */
    private void assertTapSends(int id, String frame) {
        tapView(id);
        assertEquals(frame, unit.lastFrame());
    }

    @Test
    public void switchesAndConcentrationsSendTheirFrames() {
        // The first tap on sw_frag sends 02 and the second 03, so the switch alternates; sw_nio
        // does the same with 08 and 09.
        assertTapSends(R.id.sw_frag, "a5 00 04 60 02 00 00 66");
        assertTapSends(R.id.sw_frag, "a5 00 04 60 03 00 00 67");
        // RadioGroup.check reports the old and the new button, so a tap may send more than one
        // frame; the last one is the chosen concentration.
        assertTapSends(R.id.v_con_thin, "a5 00 04 60 07 00 00 6b");
        assertTapSends(R.id.v_con_low, "a5 00 04 60 06 00 00 6a");
        assertTapSends(R.id.v_con_med, "a5 00 04 60 05 00 00 69");
        assertTapSends(R.id.v_con_str, "a5 00 04 60 04 00 00 68");
        // After the four taps the group shows the last concentration tapped.
        assertEquals(R.id.rb_con_str, ((RadioGroup) main.findViewById(R.id.rg_con)).getCheckedRadioButtonId());
        assertTapSends(R.id.sw_nio, "a5 00 04 60 08 00 00 6c");
        assertTapSends(R.id.sw_nio, "a5 00 04 60 09 00 00 6d");
    }

    /** Opens a select screen from its row, drags its wheel from the first entry to `to`, taps `button`. */
    private void choose(int row, int to, int button) throws Exception {
        tapView(row);
        Activity select = launchStarted();
        // Entry 0 is where the screen opens, so a drag happens only when the target differs from
        // it.
        if (to != 0) {
            dragWheel(select.findViewById(R.id.wheelview), 0, to, 24);
        }
        tap(select.getWindow().getDecorView(), select.findViewById(button));
        // Either button must finish the screen; the frame list then shows which of them sent.
        assertTrue(select.isFinishing());
    }

    @Test
    public void modeAndTypeScreensSendTheChosenEntryOnConfirmOnly() throws Exception {
        for (int i = 0; i < 3; i++) {
            choose(R.id.ll_frg_model, i, R.id.btn);
        }
        // Back after a drag to entry 1 sends nothing: of the eight screens opened, only the six
        // confirmed ones appear below.
        choose(R.id.ll_frg_model, 1, R.id.btn_back);
        for (int i = 0; i < 3; i++) {
            choose(R.id.cl_frg_type, i, R.id.btn);
        }
        choose(R.id.cl_frg_type, 2, R.id.btn_back);
        // Mode entries 0, 1 and 2 send 0a, 0b and 0e; type entries 0, 1 and 2 send 12, 11 and 13.
        assertEquals(Arrays.asList(
                "a5 00 04 60 0a 00 00 6e", "a5 00 04 60 0b 00 00 6f", "a5 00 04 60 0e 00 00 72",
                "a5 00 04 60 12 00 00 76", "a5 00 04 60 11 00 00 75", "a5 00 04 60 13 00 00 77"),
                unit.frames());
    }

    @Test
    public void modeAndTypeScreensConfirmTheEntryTheyOpenOnWithoutADrag() throws Exception {
        // The stored mode 3 and type 2 make the screens open on those entries. Confirming without
        // a drag sends 0e and 11, the same frames as mode entry 2 and type entry 1 in the test
        // above.
        app.fraMode = 3;
        app.fraType = 2;
        choose(R.id.ll_frg_model, 0, R.id.btn);
        choose(R.id.cl_frg_type, 0, R.id.btn);
        assertEquals(Arrays.asList("a5 00 04 60 0e 00 00 72", "a5 00 04 60 11 00 00 75"), unit.frames());
    }

    @Test
    public void leavingTheTabAtOnceCancelsItsPendingRefresh() {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_about);
        // Moves the main looper's clock 600 ms past the tab switch; with no assertion, the test
        // fails only if a task that runs throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void timeDialogSendsPickedSecondsAndResetSendsOnConfirm() {
        tapView(R.id.ll_frg_set);
        Dialog times = ShadowDialog.getLatestDialog();
        assertTrue(times.isShowing());
        StringScrollPicker interval = times.findViewById(R.id.ssp_int_sec);
        StringScrollPicker work = times.findViewById(R.id.ssp_work_sec);
        // Positions are zero-based, so position p means p + 1 seconds: the stored 30 sits at 29
        // and 10 at 9.
        assertEquals(29, interval.getSelectedPosition());
        assertEquals(9, work.getSelectedPosition());
        dragWheel(interval, 29, 31, 18);
        dragWheel(work, 9, 4, 18);
        tap(times.getWindow().getDecorView(), times.findViewById(R.id.btn_ok));
        assertFalse(times.isShowing());
        // Positions 31 and 4 are 32 and 5 seconds, sent together as 0x20 and 0x05 in one frame
        // when OK is tapped.
        assertEquals(Collections.singletonList("a5 00 04 60 10 20 05 99"), unit.frames());

        unit.written.clear();
        tapView(R.id.tv_frag_reset);
        AlertDialog reset = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button must send nothing; only the positive one sends the reset code 01.
        tap(reset.getWindow().getDecorView(), reset.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(unit.written.isEmpty());
        tapView(R.id.tv_frag_reset);
        reset = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(reset.getWindow().getDecorView(), reset.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Collections.singletonList("a5 00 04 60 01 00 00 65"), unit.frames());
    }

    @Test
    public void fanStatusNotificationRefreshesModeTypeAndQuantity() {
        // state 0x80: off, mode bits 2 (comfort); type bits 3 (fragrance 2); quantities 16, 42, 48
        unit.notifyValue(FakeDevice.bytes("a5 00 08 60 80 c0 1e 0a 10 2a 30"));
        assertEquals(main.getString(R.string.comfort),
                ((TextView) main.findViewById(R.id.tv_frag_mode)).getText().toString());
        assertEquals("Fragrance 2",
                ((TextView) main.findViewById(R.id.tv_frag_selected)).getText().toString());
        // The bar takes the second of the three quantity bytes, 0x2a = 42.
        assertEquals(42, ((ProgressBar) main.findViewById(R.id.pb_frg_quantity)).getProgress());
    }
}
