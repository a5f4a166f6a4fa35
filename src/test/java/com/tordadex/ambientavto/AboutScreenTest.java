/*
 * Tests the about tab against a connected fake lamp: the tab's requests to the lamp, the replies
 * filling the text fields, the password dialog in front of the settings screen, and the view
 * intent behind the message row. Taps go through the window's decor view, so they hit whatever is
 * drawn at that spot.
 */
package com.tordadex.ambientavto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.tordadex.ambientavto.ui.activity.MainActivity;
import com.tordadex.ambientavto.ui.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

/** Jobs of the about tab: device details from the lamp, the password-guarded settings and the message link. */
public class AboutScreenTest extends AppTest {
    private FakeDevice lamp;
    private MainActivity main;

    @Before
    public void openAboutTab() {
        // Connected before the tab opens, so the tab's requests are written to this lamp;
        // connectedLamp has already cleared the connect frames.
        lamp = connectedLamp();
        main = openTab(R.id.navigation_about);
    }

    /** A text reply: 55, length, command, a status byte, the ASCII text and a last byte. */
    private static byte[] textReply(int command, String text) {
        // Example: "H1.2" is four ASCII bytes, so the reply is nine bytes, byte 1 holds 6, the
        // status byte 3 stays 0 and the text fills bytes 4 to 7.
        byte[] ascii = text.getBytes(StandardCharsets.US_ASCII);
        byte[] reply = new byte[ascii.length + 5];
        reply[0] = 0x55;
        reply[1] = (byte) (ascii.length + 2);
        reply[2] = (byte) command;
        System.arraycopy(ascii, 0, reply, 4, ascii.length);
        reply[reply.length - 1] = (byte) 0xaa;
        return reply;
    }

    private String field(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void deviceRepliesFillTheFields() {
        // Advances the main looper by 2.5 s of fake time so all six requests, commands 0x10 to
        // 0x15 in order, have gone out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(Arrays.asList("55 02 00 10 ed aa", "55 02 00 11 ec aa", "55 02 00 12 eb aa",
                "55 02 00 13 ea aa", "55 02 00 14 e9 aa", "55 02 00 15 e8 aa"), lamp.frames());

        lamp.notifyValue(textReply(0x10, "H1.2"));
        // Replies come out of order and 0x11 gets none, so each field must be chosen by the
        // command byte, not by arrival order.
        lamp.notifyValue(textReply(0x15, "S3.4"));
        lamp.notifyValue(textReply(0x12, "0042"));
        lamp.notifyValue(textReply(0x13, "Tordadex"));
        lamp.notifyValue(textReply(0x14, "Model X"));
        assertEquals("H1.2", field(R.id.tv_hard_ware_version));
        assertEquals("S3.4", field(R.id.tv_soft_ware_version));
        assertEquals("0042", field(R.id.tv_about_work_id));
        assertEquals("Tordadex", field(R.id.tv_vehicle_man));
        assertEquals("Model X", field(R.id.tv_vehicle_model));
    }

    @Test
    public void onlyTheRightPasswordOpensSettings() {
        tap(main.getWindow().getDecorView(), main.findViewById(R.id.rl_setting));
        Dialog pwd = ShadowDialog.getLatestDialog();
        EditText entry = pwd.findViewById(R.id.et_pwd);
        entry.setText("1234");
        tap(pwd.getWindow().getDecorView(), pwd.findViewById(R.id.btn_confirm));
        // A wrong password keeps the dialog open and starts no activity.
        assertTrue(pwd.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The same still-open dialog and its EditText are reused for the second try.
        entry.setText("1689");
        tap(pwd.getWindow().getDecorView(), pwd.findViewById(R.id.btn_confirm));
        assertFalse(pwd.isShowing());
        assertEquals(SettingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messageLinkOpensAViewIntent() {
        NestedScrollView page = main.findViewById(R.id.llMain);
        // Scrolled to the bottom so the row is on screen; a tap lands only where the view is
        // drawn.
        page.scrollTo(0, page.getChildAt(0).getHeight());
        tap(main.getWindow().getDecorView(), main.findViewById(R.id.rl_whats));
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://wa.me/message/EXAMPLEMSG0001", link.getDataString());
    }
}
