/*
 * Tests the connection state across two fake devices, Bluetooth switching and a recreated main
 * screen. A connect is followed by a status request whose reply fills the app's fields, and a
 * dropped link is retried while Bluetooth is on. The Bluetooth button shows off only once the last
 * device is gone with Bluetooth off.
 */
package com.tordadex.ambientavto;

import static com.tordadex.ambientavto.FakeDevice.bytes;
import static com.tordadex.ambientavto.FakeDevice.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.tordadex.ambientavto.config.DeviceItem;
import com.tordadex.ambientavto.config.eventbus.EventType;
import com.tordadex.ambientavto.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

/** Job: the connection state follows the devices and Bluetooth, and a connect starts the status talk. */
public class ConnectionTest extends AppTest {

    @Test
    public void connectAsksStatusAndLosingLastDeviceShowsBtOffUntilBluetoothReconnects() {
        FakeDevice lamp = connectedLamp();
        FakeDevice second = addAndConnect("A4:C1:38:00:00:02", "YX-Two", 0);
        // The first frame written to a fresh connection is the status request.
        assertEquals("55 02 00 00 fd aa", second.frames().get(0));
        // brightness 0x50, mode 6 (shown as 5), colour 10 20 30, group 2, on, mic 0x46
        second.notifyValue(bytes("55 0e 00 50 06 10 20 30 40 02 01 02 03 01 46 00 aa"));
        // 0x50 from the report reads back as 80.
        assertEquals(80, app.brightness1);
        assertEquals(5, app.mode1);
        assertTrue(app.isOn);
        assertTrue(events.contains(EventType.DEVICE_VALUE_UPDATE));

        MainActivity main = launch(MainActivity.class);
        Button bluetooth = main.findViewById(R.id.btn_bl);
        assertEquals(drawableColour(R.drawable.bt_on), colourOf(bluetooth.getBackground()));

        second.dropLink();
        assertTrue("reconnect asked while Bluetooth is on", second.isAsked());
        // The lamp is still linked, so the state stays connected.
        assertFalse(events.contains(EventType.BT_DISCONNECTED));
        assertEquals(drawableColour(R.drawable.bt_on), colourOf(bluetooth.getBackground()));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        lamp.dropLink();
        // With Bluetooth off no reconnect is asked, and losing this last link posts
        // BT_DISCONNECTED and shows the off icon.
        assertFalse(lamp.isAsked());
        assertTrue(events.contains(EventType.BT_DISCONNECTED));
        assertEquals(drawableColour(R.drawable.bt_off), colourOf(bluetooth.getBackground()));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The state-change broadcast that the system would send when Bluetooth comes back on.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle();
        assertTrue("reconnect asked when Bluetooth is back", lamp.isAsked());
        lamp.acceptConnection();
        assertEquals(drawableColour(R.drawable.bt_on), colourOf(bluetooth.getBackground()));
    }

    @Test
    public void aDeviceThatNeverAnswersStaysDisconnected() {
        // Registered but never told to accept, so every connect attempt goes unanswered.
        new FakeDevice(LAMP_MAC, "YX-Lamp");
        DeviceItem item = new DeviceItem(0, LAMP_MAC, "YX-Lamp");
        app.userDeviceList.add(item);
        app.addAndConnectDevice(item);
        // four attempts of 30 s each
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertFalse(item.isConnect());
        assertFalse(app.deviceConnectState);
        assertFalse(events.contains(EventType.BT_CONNECTED));
    }

    @Test
    public void recreatedMainScreenShowsALinkLostMeanwhileAndReconnectsOnceWhenBluetoothIsBack() {
        FakeDevice lamp = connectedLamp();
        // A controller, so the test can recreate and stop the screen itself.
        ActivityController<MainActivity> main = launchController(MainActivity.class, new Intent(app, MainActivity.class));
        main.recreate();
        // Stopped while the link is lost, so the screen does not see it happen and must show it on
        // its return.
        main.pause().stop();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        lamp.dropLink();
        main.restart().resume();
        Button bluetooth = main.get().findViewById(R.id.btn_bl);
        assertEquals(drawableColour(R.drawable.bt_off), colourOf(bluetooth.getBackground()));

        // Cleared so only the events after Bluetooth comes back are counted.
        events.clear();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle();
        lamp.acceptConnection();
        // once from the connect answer and once from the link's status
        assertEquals(2, Collections.frequency(events, EventType.BT_CONNECTED));
    }
}
