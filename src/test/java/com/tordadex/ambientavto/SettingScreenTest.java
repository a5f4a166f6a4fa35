/*
 * Drives SettingActivity with fake devices. Searching is enabled only after an ID mode is chosen,
 * and a search lists each FH-named box once, in arrival order, with its first signal. Connecting
 * and pairing a row sends its ID, and a new search relists the rows. The work ID and RF buttons
 * write to the connected lamp, and the lamp's answers raise toasts.
 */
package com.tordadex.ambientavto;

import static com.tordadex.ambientavto.FakeDevice.bytes;
import static com.tordadex.ambientavto.FakeDevice.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordadex.ambientavto.config.eventbus.EventType;
import com.tordadex.ambientavto.ui.activity.SettingActivity;

import org.junit.Test;

import java.util.Arrays;

/** Job: the sub-box settings screen finds, pairs and numbers "FH" sub-boxes and sends RF commands. */
public class SettingScreenTest extends AppTest {

    @Test
    public void searchListsSubBoxesOnceAndPairsThemWithTheirId() {
        // The two boxes share a name and differ only by address; the lamp must not be listed.
        FakeDevice box = new FakeDevice("A4:C1:38:00:00:0A", "FH-Box");
        FakeDevice box2 = new FakeDevice("A4:C1:38:00:00:0B", "FH-Box");
        FakeDevice lamp = new FakeDevice("A4:C1:38:00:00:0C", "YX-Lamp");
        SettingActivity screen = launch(SettingActivity.class);
        assertFalse(screen.findViewById(R.id.btn_search_sub_box).isEnabled());
        click(screen, R.id.btn_manual_id);
        assertTrue(screen.findViewById(R.id.btn_search_sub_box).isEnabled());
        click(screen, R.id.btn_search_sub_box);
        box.advertise(-55);
        // A second result for the same box keeps its row and first signal: the row still shows
        // -55, not -40.
        box.advertise(-40);
        lamp.advertise(-50);
        box2.advertise(-70);
        idle();
        RecyclerView rows = screen.findViewById(R.id.rv_sub_box);
        assertEquals(2, rows.getChildCount());
        assertEquals(app.getString(R.string.sub_box_item_name_ssi, 0, -55), rowText(rows, 0, R.id.tv_item_name));
        assertEquals(app.getString(R.string.sub_box_item_name_ssi, 1, -70), rowText(rows, 1, R.id.tv_item_name));

        rows.getChildAt(0).findViewById(R.id.btn_connect).performClick();
        box.acceptConnection();
        assertTrue(rows.getChildAt(0).findViewById(R.id.btn_pair).isEnabled());
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_item_id)).setText("1234");
        rows.getChildAt(0).findViewById(R.id.btn_pair).performClick();
        idle();
        // The ID goes out as two bytes, low byte first: d2 04.
        assertEquals("55 04 17 d2 04 00 0e aa", box.lastFrame()); // 1234 = 0x04d2

        // A 17 answer of 00 marks the first sub-box paired, posts FH_PAIR, shows set_success and
        // leaves 16 22 as the box's last frame.
        box.notifyValue(bytes("55 02 17 00 e6 aa"));
        assertTrue(app.fhDeviceList.get(0).isPair());
        assertTrue(events.contains(EventType.FH_PAIR));
        assertEquals(app.getString(R.string.set_success), latestToast());
        assertEquals("55 02 16 22 c5 aa", box.lastFrame());

        // Auto ID fills et_work_id and copies the same value into every row's ID field.
        click(screen, R.id.btn_auto_id);
        String id = ((EditText) screen.findViewById(R.id.et_work_id)).getText().toString();
        assertFalse(id.isEmpty());
        assertEquals(id, rowText(rows, 0, R.id.et_item_id));
        assertEquals(id, rowText(rows, 1, R.id.et_item_id));

        // a new search lists box2 in the row that showed the paired box
        click(screen, R.id.btn_search_sub_box);
        // Only box2 advertises in the new search, so it takes row 0 and starts unconnected:
        // connect enabled, pair disabled.
        box2.advertise(-70);
        idle();
        assertEquals(app.getString(R.string.sub_box_item_name_ssi, 0, -70), rowText(rows, 0, R.id.tv_item_name));
        assertTrue(rows.getChildAt(0).findViewById(R.id.btn_connect).isEnabled());
        assertFalse(rows.getChildAt(0).findViewById(R.id.btn_pair).isEnabled());
    }

    @Test
    public void workIdAndRfButtonsGoToTheLampAndItsAnswersShowToasts() {
        FakeDevice lamp = connectedLamp();
        SettingActivity screen = launch(SettingActivity.class);
        click(screen, R.id.btn_manual_id);
        EditText workId = screen.findViewById(R.id.et_work_id);
        workId.setText("60000");
        click(screen, R.id.btn_set_work_id);
        // 60000 is replaced by 50000 in the field and in the frame, where it goes low byte first
        // as 50 c3.
        assertEquals("50000", workId.getText().toString());
        assertEquals("55 04 17 50 c3 00 d1 aa", lamp.lastFrame()); // 50000 = 0xc350

        lamp.written.clear();
        // Each button sends one 16 command to the lamp, in the order tapped.
        for (int button : new int[] {R.id.btn_set_sub_box, R.id.btn_exit_set_sub_box, R.id.btn_reset,
                R.id.btn_ota, R.id.btn_sw_work_mode, R.id.btn_match_ctrl_box}) {
            click(screen, button);
        }
        assertEquals(Arrays.asList("55 02 16 21 c6 aa", "55 02 16 22 c5 aa", "55 02 16 20 c7 aa",
                "55 02 16 12 d5 aa", "55 02 16 01 e6 aa", "55 02 16 03 e4 aa"), lamp.frames());

        // The lamp's 16 answer of 20 shows set_success and ff shows set_fail.
        lamp.notifyValue(bytes("55 02 16 20 c7 aa"));
        assertEquals(app.getString(R.string.set_success), latestToast());
        lamp.notifyValue(bytes("55 02 16 ff e8 aa"));
        assertEquals(app.getString(R.string.set_fail), latestToast());
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs the click's posted work before the test reads the screen or the frames.
        idle();
    }

    private static String rowText(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }
}
