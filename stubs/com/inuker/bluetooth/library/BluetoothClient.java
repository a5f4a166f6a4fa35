// Replacement for the inuker BluetoothKit library's BluetoothClient, written for this project:
// BLE scan, GATT connections, writes without response, notifications and the adapter's on/off
// state, done through android.bluetooth. Every callback reaches the app on the main thread.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Entry point of the BLE client. Call it from the main thread; its responses and listeners
 * are called on the main thread too, posted through a Handler on the main looper.
 */
public class BluetoothClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Map<String, BleConnection> connections = new HashMap<>();
    private final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();
    private final List<BluetoothStateListener> stateListeners = new ArrayList<>();
    private BroadcastReceiver stateReceiver;

    // the running search, if any
    private SearchResponse searchResponse;
    private ScanCallback scanCallback;
    private BluetoothLeScanner scanner;
    private Runnable searchRoundEnd;

    public BluetoothClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    // ---- search ----

    /**
     * Scans for BLE devices: request.getTimes() rounds of request.getDuration() ms, each scan
     * result reported to onDeviceFounded. A search already running is canceled first. When
     * Bluetooth is off (no scanner) only onSearchCanceled is reported.
     */
    public void search(SearchRequest request, SearchResponse response) {
        stopSearch();
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner leScanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (leScanner == null) {
            handler.post(response::onSearchCanceled);
            return;
        }
        searchResponse = response;
        scanner = leScanner;
        handler.post(response::onSearchStarted);
        startScanRound(request, 1);
    }

    private void startScanRound(SearchRequest request, int round) {
        SearchResponse response = searchResponse;
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                SearchResult found = toSearchResult(result);
                handler.post(() -> {
                    if (scanCallback == this) {
                        response.onDeviceFounded(found);
                    }
                });
            }

            @Override
            public void onScanFailed(int errorCode) {
                handler.post(() -> {
                    if (scanCallback == this) {
                        stopSearch();
                    }
                });
            }
        };
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        scanCallback = callback;
        try {
            scanner.startScan(null, settings, callback);
        } catch (SecurityException | IllegalStateException e) {
            // BLUETOOTH_SCAN not granted yet (Android 12+), or Bluetooth went off between rounds
            stopSearch();
            return;
        }
        searchRoundEnd = () -> {
            searchRoundEnd = null;
            stopScan();
            if (round < request.getTimes()) {
                startScanRound(request, round + 1);
            } else {
                searchResponse = null;
                scanner = null;
                handler.post(response::onSearchStopped);
            }
        };
        handler.postDelayed(searchRoundEnd, request.getDuration());
    }

    private void stopScan() {
        ScanCallback callback = scanCallback;
        scanCallback = null;
        BluetoothAdapter adapter = adapter();
        // stopScan throws on some Android versions once Bluetooth is off; the scan is gone then anyway
        if (callback != null && scanner != null && adapter != null && adapter.isEnabled()) {
            scanner.stopScan(callback);
        }
    }

    private static SearchResult toSearchResult(ScanResult result) {
        BluetoothDevice device = result.getDevice();
        String name = device.getName();
        ScanRecord record = result.getScanRecord();
        if ((name == null || name.isEmpty()) && record != null) {
            name = record.getDeviceName();
        }
        return new SearchResult(name, device.getAddress(), result.getRssi());
    }

    /** Stops a running search and reports onSearchCanceled; does nothing when none runs. */
    public void stopSearch() {
        SearchResponse response = searchResponse;
        if (response == null) {
            return;
        }
        if (searchRoundEnd != null) {
            handler.removeCallbacks(searchRoundEnd);
            searchRoundEnd = null;
        }
        stopScan();
        searchResponse = null;
        scanner = null;
        handler.post(response::onSearchCanceled);
    }

    // ---- connections ----

    /**
     * Connects to the device (connectGatt, then service discovery) with the retries and timeouts
     * of options. Answers 0 with the discovered profile, then calls the mac's status listeners
     * with 16; answers -1 when every attempt failed. A mac already connected answers 0 at once.
     */
    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        BleConnection connection = connections.get(mac);
        if (connection != null) {
            connection.addConnectResponse(response);
            return;
        }
        BluetoothAdapter adapter = adapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            if (response != null) {
                handler.post(() -> response.onResponse(Constants.REQUEST_FAILED, null));
            }
            return;
        }
        if (options == null) {
            options = new BleConnectOptions.Builder().build();
        }
        connection = new BleConnection(this, context, handler, adapter.getRemoteDevice(mac), mac, options);
        connections.put(mac, connection);
        connection.addConnectResponse(response);
        connection.startConnect();
    }

    /** Closes the link to the device; its status listeners hear 32 if it was connected. */
    public void disconnect(String mac) {
        BleConnection connection = connections.get(mac);
        if (connection != null) {
            connection.close();
        }
    }

    /** Adds a listener for the connection status (16 / 32) of mac; the same listener is kept once. */
    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = statusListeners.get(mac);
        if (list == null) {
            list = new ArrayList<>();
            statusListeners.put(mac, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    /**
     * Writes value to that service's characteristic without response. Answers 0 once Android
     * reports the write, or -1 when the device is not connected, the service or characteristic
     * is missing or the write failed.
     */
    public void writeNoRsp(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        BleConnection connection = connections.get(mac);
        if (connection == null || !connection.isReady()) {
            if (response != null) {
                handler.post(() -> response.onResponse(Constants.REQUEST_FAILED));
            }
            return;
        }
        connection.write(service, character, value, response);
    }

    /**
     * Turns notifications of that characteristic on; every later value goes to
     * response.onNotify. onResponse gets 0 once the 0x2902 descriptor is written, else -1.
     */
    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        BleConnection connection = connections.get(mac);
        if (connection == null || !connection.isReady()) {
            if (response != null) {
                handler.post(() -> response.onResponse(Constants.REQUEST_FAILED));
            }
            return;
        }
        connection.enableNotify(service, character, response);
    }

    /** Called by a connection on the main thread: posts status to the listeners of mac. */
    void dispatchConnectStatus(String mac, int status) {
        List<BleConnectStatusListener> list = statusListeners.get(mac);
        if (list == null) {
            return;
        }
        for (BleConnectStatusListener listener : new ArrayList<>(list)) {
            handler.post(() -> listener.onConnectStatusChanged(mac, status));
        }
    }

    /** Called by a connection that is closed or gave up. */
    void removeConnection(BleConnection connection) {
        connections.values().remove(connection);
    }

    // ---- adapter state ----

    /** Whether the phone's Bluetooth is on. */
    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Adds a listener for Bluetooth being switched on (true) or off (false), heard through
     * BluetoothAdapter.ACTION_STATE_CHANGED. The same listener is kept once.
     */
    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
        if (stateReceiver == null) {
            stateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                        boolean on = state == BluetoothAdapter.STATE_ON;
                        for (BluetoothStateListener l : new ArrayList<>(stateListeners)) {
                            l.onBluetoothStateChanged(on);
                        }
                    }
                }
            };
            context.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }
    }
}
