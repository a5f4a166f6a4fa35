/*
 * Stands in for a BLE peripheral in Robolectric tests. The constructor registers the device with
 * the default adapter and builds its GATT service anew each time the app connects. A test then
 * calls advertise to feed running scans and acceptConnection to take over the newest GATT the app
 * opened. After that, notifyValue and dropLink push events into the app's own callback. Both use
 * the GATT and callback that acceptConnection captured, so they must come after it. Frames the app
 * writes collect in written, which frames, lastFrame and the tests that clear it all share.
 */
package com.tordadex.ambientavto;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A BLE device played through Robolectric's Bluetooth shadows: it advertises, accepts a
 * connection with the serial service (ffe0 / ffe1 with its 0x2902 descriptor), notifies values
 * and records every frame written to its characteristic.
 */
public class FakeDevice {
    public final BluetoothDevice device;
    /**
     * Copies of every value the app wrote, oldest first; tests clear it to look only at what
     * follows one action.
     */
    public final List<byte[]> written = new ArrayList<>();
    /**
     * Rebuilt by the connection interceptor on every connection; notifyValue sets its value before
     * handing it to the app.
     */
    private BluetoothGattCharacteristic characteristic;
    /**
     * Set only by acceptConnection and null until then, so notifyValue and dropLink need an
     * accepted connection.
     */
    private BluetoothGatt gatt;
    private BluetoothGattCallback appCallback;

    public FakeDevice(String mac, String name) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        // Runs when the app connects to this device, so each connection gets a freshly built
        // service to discover.
        shadowOf(device).setGattConnectionInterceptor(g -> {
            BluetoothGattService service = new BluetoothGattService(MyApplication.SERVICE_UUID,
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            characteristic = new BluetoothGattCharacteristic(MyApplication.CHARACTER_UUID,
                    BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_WRITE);
            // 0x2902 is the standard Client Characteristic Configuration descriptor, which a
            // client writes to subscribe to notifications.
            characteristic.addDescriptor(new BluetoothGattDescriptor(
                    UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(characteristic);
            shadowOf(g).addDiscoverableService(service);
            shadowOf(g).allowCharacteristicNotification(characteristic);
        });
    }

    /** Delivers one scan result of this device to every running scan. */
    public void advertise(int rssi) {
        // The scan record is null, so the result carries only the device, the signal and the
        // current elapsed time.
        ScanResult result = new ScanResult(device, null, rssi, SystemClock.elapsedRealtimeNanos());
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Calls every callback registered with the shadow LE scanner at this moment; if no scan is
        // running, nothing is delivered.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        // Runs the main-looper work posted by the callbacks, so the app has handled the result
        // before the test goes on.
        idle();
    }

    /** Whether the app has asked for a connection that is not answered yet. */
    public boolean isAsked() {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        // The app has asked when the newest GATT it opened is not the one accepted last; with no
        // GATT at all it has not asked.
        return !gatts.isEmpty() && gatts.get(gatts.size() - 1) != gatt;
    }

    /** Accepts the app's latest connection attempt and records what it writes. */
    public void acceptConnection() {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        // Takes the newest GATT the app opened; with none, get(-1) throws
        // IndexOutOfBoundsException.
        gatt = gatts.get(gatts.size() - 1);
        appCallback = shadowOf(gatt).getGattCallback();
        // Wraps the app's callback so each write is recorded before it is passed on; the other
        // overrides forward unchanged.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                appCallback.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                appCallback.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // A copy is kept so a later change to the characteristic's value cannot alter a
                // frame already recorded.
                written.add(c.getValue().clone());
                appCallback.onCharacteristicWrite(g, c, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                appCallback.onDescriptorWrite(g, d, status);
            }
        });
        // The connection report reaches the app through the wrapper; idling then runs whatever the
        // app posted in response.
        shadowOf(gatt).notifyConnection(device.getAddress());
        idle();
    }

    /** The device sends value as a notification of its characteristic. */
    @SuppressWarnings("deprecation")
    public void notifyValue(byte[] value) {
        // Goes straight to the app's callback, not through the GATT shadow, using the deprecated
        // two-argument form.
        characteristic.setValue(value);
        appCallback.onCharacteristicChanged(gatt, characteristic);
        idle();
    }

    /** The device goes out of range. */
    public void dropLink() {
        // Reports the disconnection to the app's callback with a success status; written keeps its
        // frames.
        appCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        idle();
    }

    /** The frames written so far, as hex text such as "55 02 05 01 f7 aa", oldest first. */
    public List<String> frames() {
        List<String> frames = new ArrayList<>();
        for (byte[] frame : written) {
            frames.add(hex(frame));
        }
        return frames;
    }

    public String lastFrame() {
        // Null when nothing has been written.
        return written.isEmpty() ? null : hex(written.get(written.size() - 1));
    }

    public static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            // Masking keeps negative bytes at two digits: (byte) 0xaa is -86, and -86 & 0xff is
            // 170, printed as aa. A space goes before every byte but the first.
            text.append(text.length() == 0 ? "" : " ").append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }

    /** Bytes from hex text such as "55 0e 00". */
    public static byte[] bytes(String hex) {
        // Trimming first keeps leading blanks from producing an empty first part; any run of
        // whitespace separates bytes.
        String[] parts = hex.trim().split("\\s+");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Each part is read as base 16 and narrowed to a byte, so aa (170) is stored as -86.
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }

    public static void idle() {
        // Runs the main-looper tasks that are due now without moving the clock, so delayed work
        // stays queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
