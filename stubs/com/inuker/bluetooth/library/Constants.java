// Replacement for the inuker BluetoothKit library's Constants, written for this project:
// the result and connection status codes that its callbacks carry.
package com.inuker.bluetooth.library;

/**
 * Codes passed to the responses and listeners of {@link BluetoothClient}.
 */
public final class Constants {

    /** A request (connect, write, notify) succeeded. */
    public static final int REQUEST_SUCCESS = 0;
    /** A request failed: device not connected, service or characteristic missing, GATT error, timeout. */
    public static final int REQUEST_FAILED = -1;

    /** BleConnectStatusListener status: the link is up and its services are discovered. */
    public static final int STATUS_CONNECTED = 0x10;
    /** BleConnectStatusListener status: a connected link was lost or closed. */
    public static final int STATUS_DISCONNECTED = 0x20;

    private Constants() {
    }
}
