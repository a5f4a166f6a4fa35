// Replacement for the inuker BluetoothKit library's BluetoothStateListener, written for this project.
package com.inuker.bluetooth.library.connect.listener;

/**
 * Hears the phone's Bluetooth being switched on or off, on the main thread.
 */
public abstract class BluetoothStateListener {

    /** @param openOrClosed true when Bluetooth is now on, false when it is now off */
    public abstract void onBluetoothStateChanged(boolean openOrClosed);
}
