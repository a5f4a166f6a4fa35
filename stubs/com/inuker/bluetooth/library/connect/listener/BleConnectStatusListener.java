// Replacement for the inuker BluetoothKit library's BleConnectStatusListener, written for this project.
package com.inuker.bluetooth.library.connect.listener;

/**
 * Hears the connection status of one device, on the main thread.
 */
public abstract class BleConnectStatusListener {

    /**
     * @param mac    the device address given to registerConnectStatusListener
     * @param status Constants.STATUS_CONNECTED (16) or Constants.STATUS_DISCONNECTED (32)
     */
    public abstract void onConnectStatusChanged(String mac, int status);
}
