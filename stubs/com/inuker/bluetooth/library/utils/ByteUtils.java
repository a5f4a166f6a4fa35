// Replacement for the inuker BluetoothKit library's ByteUtils, written for this project:
// only the hex formatting that the app uses for its logs.
package com.inuker.bluetooth.library.utils;

public final class ByteUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private ByteUtils() {
    }

    /**
     * Upper-case hex text of the bytes, two digits per byte and no separators
     * (e.g. {0x55, 0x0a} gives "550A"). A null array gives "".
     */
    public static String byteToString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
        }
        return sb.toString();
    }
}
