// Replacement for the inuker BluetoothKit library's BleNotifyResponse, written for this project.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

/**
 * Answer to BluetoothClient.notify plus the notified values, on the main thread.
 */
public interface BleNotifyResponse {

    /** A value notified by the device for that service's characteristic. */
    void onNotify(UUID service, UUID character, byte[] value);

    /** @param code 0 when notifications were turned on, otherwise a negative code */
    void onResponse(int code);
}
