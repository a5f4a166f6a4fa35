/*
 * Tests the device list screen. Fake devices advertise and the list keeps the app's own. The row
 * button connects one, which is then saved through LitePal and survives restartApp, and on a saved
 * row the same button deletes it. The second test checks the refresh button's toasts for missing
 * Bluetooth LE and for Bluetooth off, and that a refresh clears devices not seen again.
 */
package com.tordadex.ambientavto;

import static com.tordadex.ambientavto.FakeDevice.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordadex.ambientavto.config.DeviceItem;
import com.tordadex.ambientavto.ui.activity.DeviceListActivity;

import org.junit.Test;
import org.litepal.LitePal;

import java.util.List;

/** Job: the device list scans for the app's devices, adds and connects one, deletes a saved one. */
public class DeviceListTest extends AppTest {

    @Test
    public void scanListsOurDevicesAndRowButtonAddsThenDeletesThem() throws Exception {
        FakeDevice lamp = new FakeDevice(LAMP_MAC, "YX-Lamp");
        FakeDevice air = new FakeDevice("A4:C1:38:00:00:02", "Fresh Air");
        FakeDevice speaker = new FakeDevice("A4:C1:38:00:00:03", "Speaker");
        DeviceListActivity list = launch(DeviceListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_device);
        lamp.advertise(-50);
        air.advertise(-60);
        speaker.advertise(-70);
        idle();
        // Two rows: the device named Speaker is not listed.
        assertEquals(2, rows.getChildCount());
        assertRow(rows.getChildAt(0), "YX-Lamp", LAMP_MAC, "Connect:false");
        assertRow(rows.getChildAt(1), "Fresh Air", "A4:C1:38:00:00:02", "Connect:false");

        // Tapped through the RecyclerView, so the touch reaches the button only where it is drawn.
        tap(rows, rows.getChildAt(0).findViewById(R.id.connect_btn));
        assertTrue("connection asked", lamp.isAsked());
        lamp.acceptConnection();
        // The accepted connect leaves one saved row in the database, holding the lamp's MAC.
        List<DeviceItem> saved = LitePal.findAll(DeviceItem.class);
        assertEquals(1, saved.size());
        assertEquals(LAMP_MAC, saved.get(0).getDeviceMac());
        DeviceItem added = app.userDeviceList.get(0);
        assertTrue(added.isUserDevice() && added.isConnect());
        assertRow(rows.getChildAt(0), "YX-Lamp", LAMP_MAC, "Connect:true");

        // The saved device is still there when the app is created again.
        restartApp();
        assertEquals(1, app.userDeviceList.size());
        DeviceItem reloaded = app.userDeviceList.get(0);
        assertEquals(LAMP_MAC, reloaded.getDeviceMac());
        assertEquals("YX-Lamp", reloaded.getDeviceName());
        assertTrue(reloaded.isUserDevice());
        assertFalse(reloaded.isConnect());

        DeviceListActivity again = launch(DeviceListActivity.class);
        RecyclerView savedRows = again.findViewById(R.id.rv_device);
        idle();
        assertEquals(1, savedRows.getChildCount());
        // On a saved device the row button deletes: the database, the user list and the rows all
        // end empty.
        tap(savedRows, savedRows.getChildAt(0).findViewById(R.id.connect_btn));
        idle();
        assertTrue(LitePal.findAll(DeviceItem.class).isEmpty());
        assertTrue(app.userDeviceList.isEmpty());
        assertEquals(0, savedRows.getChildCount());
    }

    @Test
    public void refreshNeedsBluetoothLeAndBluetoothOn() {
        // Permissions granted and GPS on, so the refresh gets as far as the Bluetooth checks under
        // test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        DeviceListActivity list = launch(DeviceListActivity.class);
        View refresh = list.findViewById(R.id.btn_refresh);

        // Missing Bluetooth LE gives its own toast even though Bluetooth is on.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        refresh.performClick();
        assertEquals(app.getString(R.string.no_bl_tips), latestToast());

        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        refresh.performClick();
        assertEquals(app.getString(R.string.ble_open_tips), latestToast());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // A device advertised before any refresh is listed at once.
        new FakeDevice(LAMP_MAC, "YX-Lamp").advertise(-50);
        RecyclerView rows = list.findViewById(R.id.rv_device);
        assertEquals(1, rows.getChildCount());
        // The refresh shows the founding toast; a device that does not advertise again is dropped.
        refresh.performClick();
        assertEquals(app.getString(R.string.founding), latestToast());
        idle();
        assertEquals("a device not seen again is gone", 0, rows.getChildCount());
    }

    /**
     * Checks one row's name, MAC and connection text.
     */
    private static void assertRow(View row, String name, String mac, String state) {
        assertEquals(name, ((TextView) row.findViewById(R.id.device_name)).getText().toString());
        assertEquals(mac, ((TextView) row.findViewById(R.id.device_mac)).getText().toString());
        assertEquals(state, ((TextView) row.findViewById(R.id.device_rssi2)).getText().toString());
    }
}
