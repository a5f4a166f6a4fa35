// Replacement for the inuker BluetoothKit library's BleConnectResponse, written for this project.
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

/**
 * Answer to BluetoothClient.connect, on the main thread.
 */
public interface BleConnectResponse {

    /**
     * @param code    0 when connected with services discovered, otherwise a negative code
     * @param profile the discovered services, or null on failure
     */
    void onResponse(int code, BleGattProfile profile);
}
