package com.tordadex.ambientavto;

import static com.tordadex.ambientavto.FakeDevice.bytes;
import static com.tordadex.ambientavto.FakeDevice.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.Button;

import com.tordadex.ambientavto.config.eventbus.EventType;
import com.tordadex.ambientavto.ui.activity.MainActivity;

import org.junit.Test;

/** Job: the connection state follows the devices and Bluetooth, and a connect starts the status talk. */
public class ConnectionTest extends AppTest {

    @Test
    public void connectAsksStatusAndLosingLastDeviceShowsBtOffUntilBluetoothReconnects() {
        FakeDevice lamp = connectedLamp();
        FakeDevice second = addAndConnect("A4:C1:38:00:00:02", "YX-Two", 0);
        assertEquals("55 02 00 00 fd aa", second.frames().get(0));
        // brightness 0x50, mode 6 (shown as 5), colour 10 20 30, group 2, on, mic 0x46
        second.notifyValue(bytes("55 0e 00 50 06 10 20 30 40 02 01 02 03 01 46 00 aa"));
        assertEquals(80, app.brightness1);
        assertEquals(5, app.mode1);
        assertTrue(app.isOn);
        assertTrue(events.contains(EventType.DEVICE_VALUE_UPDATE));

        MainActivity main = launch(MainActivity.class);
        Button bluetooth = main.findViewById(R.id.btn_bl);
        assertEquals(drawableColour(R.drawable.bt_on), colourOf(bluetooth.getBackground()));

        second.dropLink();
        assertTrue("reconnect asked while Bluetooth is on", second.isAsked());
        assertFalse(events.contains(EventType.BT_DISCONNECTED));
        assertEquals(drawableColour(R.drawable.bt_on), colourOf(bluetooth.getBackground()));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        lamp.dropLink();
        assertFalse(lamp.isAsked());
        assertTrue(events.contains(EventType.BT_DISCONNECTED));
        assertEquals(drawableColour(R.drawable.bt_off), colourOf(bluetooth.getBackground()));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle();
        assertTrue("reconnect asked when Bluetooth is back", lamp.isAsked());
        lamp.acceptConnection();
        assertEquals(drawableColour(R.drawable.bt_on), colourOf(bluetooth.getBackground()));
    }
}
