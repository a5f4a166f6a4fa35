// Replacement for the inuker BluetoothKit library's BleWriteResponse, written for this project.
package com.inuker.bluetooth.library.connect.response;

/**
 * Answer to BluetoothClient.writeNoRsp, on the main thread.
 */
public interface BleWriteResponse {

    /** @param code 0 when the bytes were written, otherwise a negative code */
    void onResponse(int code);
}
