// Replacement for the inuker BluetoothKit library's per-device connection, written for this
// project: one GATT link (connect, service discovery, writes, notifications) over android.bluetooth.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The GATT link to one device, owned by {@link BluetoothClient}.
 * <p>
 * Every GATT callback (which Android delivers on a binder thread) is posted to the main
 * looper, so all state here is touched on the main thread only. Android allows one GATT
 * operation in flight per link: writes and descriptor writes wait in a FIFO and the next one
 * starts when the previous one's callback arrives.
 */
@SuppressWarnings("deprecation") // the old GATT calls work on every API level
final class BleConnection extends BluetoothGattCallback {

    /** Client Characteristic Configuration descriptor, written to turn notifications on. */
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final int STATE_CONNECTING = 1;
    private static final int STATE_DISCOVERING = 2;
    private static final int STATE_READY = 3;
    private static final int STATE_CLOSED = 4;

    private final BluetoothClient client;
    private final Context context;
    private final Handler handler;
    private final BluetoothDevice device;
    private final String mac;
    private final BleConnectOptions options;

    private BluetoothGatt gatt;
    private int state = STATE_CONNECTING;
    private int connectAttempts;
    private int discoverAttempts;
    private Runnable timeout;
    private BleGattProfile profile;
    private final List<BleConnectResponse> connectResponses = new ArrayList<>();

    private final Map<String, BleNotifyResponse> notifyResponses = new HashMap<>();
    private final ArrayDeque<GattOp> ops = new ArrayDeque<>();
    private GattOp currentOp;

    BleConnection(BluetoothClient client, Context context, Handler handler, BluetoothDevice device,
                  String mac, BleConnectOptions options) {
        this.client = client;
        this.context = context;
        this.handler = handler;
        this.device = device;
        this.mac = mac;
        this.options = options;
    }

    boolean isReady() {
        return state == STATE_READY;
    }

    // ---- connecting ----

    /** Adds a caller waiting for this connection; answers at once when it is already up. */
    void addConnectResponse(BleConnectResponse response) {
        if (state == STATE_READY) {
            answerConnect(response, Constants.REQUEST_SUCCESS, profile);
        } else {
            connectResponses.add(response);
        }
    }

    /** Starts one connection attempt (connectGatt) guarded by the connect timeout. */
    void startConnect() {
        connectAttempts++;
        discoverAttempts = 0;
        state = STATE_CONNECTING;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                gatt = device.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
            } else {
                gatt = device.connectGatt(context, false, this);
            }
        } catch (SecurityException e) {
            // BLUETOOTH_CONNECT not granted (Android 12+): no attempt can succeed
            gatt = null;
        }
        if (gatt == null) {
            fail();
            return;
        }
        schedule(options.getConnectTimeout(), this::connectAttemptFailed);
    }

    private void startDiscovery() {
        discoverAttempts++;
        state = STATE_DISCOVERING;
        schedule(options.getServiceDiscoverTimeout(), this::discoveryFailed);
        if (!gatt.discoverServices()) {
            discoveryFailed();
        }
    }

    private void connectAttemptFailed() {
        cancelTimeout();
        closeGatt();
        if (connectAttempts <= options.getConnectRetry()) {
            handler.post(() -> {
                if (state != STATE_CLOSED) {
                    startConnect();
                }
            });
        } else {
            fail();
        }
    }

    private void discoveryFailed() {
        cancelTimeout();
        if (discoverAttempts <= options.getServiceDiscoverRetry()) {
            startDiscovery();
        } else {
            closeGatt();
            fail();
        }
    }

    private void connected() {
        cancelTimeout();
        state = STATE_READY;
        profile = new BleGattProfile(gatt.getServices());
        for (BleConnectResponse response : connectResponses) {
            answerConnect(response, Constants.REQUEST_SUCCESS, profile);
        }
        connectResponses.clear();
        client.dispatchConnectStatus(mac, Constants.STATUS_CONNECTED);
    }

    /** Gives up: every waiting connect caller gets a failure code. */
    private void fail() {
        state = STATE_CLOSED;
        client.removeConnection(this);
        for (BleConnectResponse response : connectResponses) {
            answerConnect(response, Constants.REQUEST_FAILED, null);
        }
        connectResponses.clear();
    }

    /**
     * Closes the link (a call to disconnect, or the link was lost). Waiting callers get failure
     * codes; the status listeners hear 32 when the link had been reported connected.
     */
    void close() {
        if (state == STATE_CLOSED) {
            return;
        }
        boolean wasReady = state == STATE_READY;
        state = STATE_CLOSED;
        cancelTimeout();
        client.removeConnection(this);
        if (gatt != null) {
            gatt.disconnect();
            closeGatt();
        }
        for (BleConnectResponse response : connectResponses) {
            answerConnect(response, Constants.REQUEST_FAILED, null);
        }
        connectResponses.clear();
        if (currentOp != null) {
            currentOp.finish(Constants.REQUEST_FAILED);
            currentOp = null;
        }
        for (GattOp op : ops) {
            op.finish(Constants.REQUEST_FAILED);
        }
        ops.clear();
        notifyResponses.clear();
        if (wasReady) {
            client.dispatchConnectStatus(mac, Constants.STATUS_DISCONNECTED);
        }
    }

    private void closeGatt() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
    }

    private void schedule(long delayMs, Runnable action) {
        cancelTimeout();
        timeout = action;
        handler.postDelayed(action, delayMs);
    }

    private void cancelTimeout() {
        if (timeout != null) {
            handler.removeCallbacks(timeout);
            timeout = null;
        }
    }

    private void answerConnect(BleConnectResponse response, int code, BleGattProfile data) {
        if (response != null) {
            handler.post(() -> response.onResponse(code, data));
        }
    }

    // ---- writes and notifications ----

    /** Queues a write without response of value to that service's characteristic. */
    void write(UUID service, UUID character, byte[] value, BleWriteResponse response) {
        BluetoothGattCharacteristic c = findCharacteristic(service, character);
        if (c == null) {
            answerWrite(response, Constants.REQUEST_FAILED);
            return;
        }
        enqueue(new WriteOp(c, Arrays.copyOf(value, value.length), response));
    }

    /**
     * Turns notifications of that characteristic on: locally (setCharacteristicNotification)
     * and on the device (0x2902 descriptor). Later values go to response.onNotify.
     */
    void enableNotify(UUID service, UUID character, BleNotifyResponse response) {
        BluetoothGattCharacteristic c = findCharacteristic(service, character);
        BluetoothGattDescriptor d = c == null ? null : c.getDescriptor(CCCD);
        if (d == null || !gatt.setCharacteristicNotification(c, true)) {
            answerNotify(response, Constants.REQUEST_FAILED);
            return;
        }
        notifyResponses.put(key(service, character), response);
        enqueue(new DescriptorOp(d, response));
    }

    private BluetoothGattCharacteristic findCharacteristic(UUID service, UUID character) {
        BluetoothGattService s = gatt.getService(service);
        return s == null ? null : s.getCharacteristic(character);
    }

    private void enqueue(GattOp op) {
        // No queued operation has a timeout in this stub, so one whose callback never arrives
        // keeps the queue waiting until close; the library fails a request that runs past its
        // timeout.
        ops.add(op);
        runNextOp();
    }

    private void runNextOp() {
        while (currentOp == null && !ops.isEmpty()) {
            GattOp op = ops.poll();
            currentOp = op;
            if (!op.start(gatt)) {
                currentOp = null;
                op.finish(Constants.REQUEST_FAILED);
            }
        }
    }

    private void opDone(Class<? extends GattOp> kind, int status) {
        if (currentOp == null || !kind.isInstance(currentOp)) {
            return;
        }
        GattOp op = currentOp;
        currentOp = null;
        op.finish(status == BluetoothGatt.GATT_SUCCESS ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
        runNextOp();
    }

    private void answerWrite(BleWriteResponse response, int code) {
        if (response != null) {
            handler.post(() -> response.onResponse(code));
        }
    }

    private void answerNotify(BleNotifyResponse response, int code) {
        if (response != null) {
            handler.post(() -> response.onResponse(code));
        }
    }

    private static String key(UUID service, UUID character) {
        return service + "/" + character;
    }

    private abstract static class GattOp {
        /** Starts the operation; false when Android refused it. */
        abstract boolean start(BluetoothGatt gatt);

        /** Answers the caller (posted to the main thread). */
        abstract void finish(int code);
    }

    private final class WriteOp extends GattOp {
        private final BluetoothGattCharacteristic characteristic;
        private final byte[] value;
        private final BleWriteResponse response;

        WriteOp(BluetoothGattCharacteristic characteristic, byte[] value, BleWriteResponse response) {
            this.characteristic = characteristic;
            this.value = value;
            this.response = response;
        }

        @Override
        boolean start(BluetoothGatt gatt) {
            characteristic.setValue(value);
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            return gatt.writeCharacteristic(characteristic);
        }

        @Override
        void finish(int code) {
            answerWrite(response, code);
        }
    }

    private final class DescriptorOp extends GattOp {
        private final BluetoothGattDescriptor descriptor;
        private final BleNotifyResponse response;

        DescriptorOp(BluetoothGattDescriptor descriptor, BleNotifyResponse response) {
            this.descriptor = descriptor;
            this.response = response;
        }

        @Override
        boolean start(BluetoothGatt gatt) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            return gatt.writeDescriptor(descriptor);
        }

        @Override
        void finish(int code) {
            answerNotify(response, code);
        }
    }

    // ---- BluetoothGattCallback: called on a binder thread, handled on the main thread ----

    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        handler.post(() -> {
            if (g != gatt) {
                return; // an attempt that was already given up
            }
            boolean up = status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED;
            if (state == STATE_CONNECTING) {
                if (up) {
                    cancelTimeout();
                    startDiscovery();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    connectAttemptFailed();
                }
            } else if (state == STATE_DISCOVERING) {
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    connectAttemptFailed();
                }
            } else if (state == STATE_READY && newState == BluetoothProfile.STATE_DISCONNECTED) {
                close();
            }
        });
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        handler.post(() -> {
            if (g != gatt || state != STATE_DISCOVERING) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                connected();
            } else {
                discoveryFailed();
            }
        });
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
        handler.post(() -> {
            if (g == gatt) {
                opDone(WriteOp.class, status);
            }
        });
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
        handler.post(() -> {
            if (g == gatt) {
                opDone(DescriptorOp.class, status);
            }
        });
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
        // copy now: the framework reuses the characteristic for the next value
        byte[] raw = characteristic.getValue();
        byte[] value = raw == null ? null : raw.clone();
        UUID service = characteristic.getService().getUuid();
        UUID character = characteristic.getUuid();
        handler.post(() -> {
            if (g != gatt || state != STATE_READY) {
                return;
            }
            BleNotifyResponse response = notifyResponses.get(key(service, character));
            if (response != null) {
                response.onNotify(service, character, value);
            }
        });
    }
}
