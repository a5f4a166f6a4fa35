// Replacement for the inuker BluetoothKit library's SearchResult, written for this project:
// one device seen by a scan (name, address, signal strength).
package com.inuker.bluetooth.library.search;

public class SearchResult {

    /** Name used for a device that advertises none; the app skips names ending in "NULL". */
    public static final String NO_NAME = "NULL";

    /** Received signal strength of the scan result, in dBm. */
    public int rssi;

    private final String name;
    private final String address;

    /**
     * @param name    device name; null or empty becomes {@link #NO_NAME}
     * @param address device MAC address, as Android reports it (XX:XX:XX:XX:XX:XX)
     * @param rssi    signal strength in dBm
     */
    public SearchResult(String name, String address, int rssi) {
        // This stub takes the name and address as strings, while BluetoothKit's SearchResult wraps
        // a BluetoothDevice and its scan record.
        this.name = name == null || name.isEmpty() ? NO_NAME : name;
        this.address = address;
        this.rssi = rssi;
    }

    /** The device name, never null: "NULL" when the device has no name. */
    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
