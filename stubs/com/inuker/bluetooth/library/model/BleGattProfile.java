// Replacement for the inuker BluetoothKit library's BleGattProfile, written for this project:
// what service discovery found on a device.
package com.inuker.bluetooth.library.model;

import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BleGattProfile {

    /**
     * The services are Android's BluetoothGattService objects here, while BluetoothKit's profile
     * lists its own BleGattService objects.
     */
    private final List<BluetoothGattService> services;

    public BleGattProfile(List<BluetoothGattService> services) {
        this.services = Collections.unmodifiableList(new ArrayList<>(services));
    }

    /** The discovered services (each with its characteristics). */
    public List<BluetoothGattService> getServices() {
        return services;
    }
}
