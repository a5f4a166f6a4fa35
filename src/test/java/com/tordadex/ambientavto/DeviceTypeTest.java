/*
 * Checks DeviceType.getDeviceType on scan results that differ only in their name, so the name
 * alone picks the type. A name with FH in it can still fall back to DEVICE_SCAN, as FH-NULL shows,
 * and so do a null name and an unknown one.
 */
package com.tordadex.ambientavto;

import static org.junit.Assert.assertEquals;

import com.inuker.bluetooth.library.search.SearchResult;
import com.tordadex.ambientavto.config.DeviceType;

import org.junit.Test;

/** Rule: the kind of a scanned device follows its advertised name. */
public class DeviceTypeTest {

    private static int typeOf(String name) {
        // The address and the signal of -60 are fixed, so any difference in the returned type
        // comes from the name.
        return DeviceType.getDeviceType(new SearchResult(name, "A4:C1:38:00:00:09", -60));
    }

    @Test
    public void nameDecidesTheDeviceType() {
        assertEquals(DeviceType.FDQ, typeOf("iTAG-7"));
        assertEquals(DeviceType.TWJ, typeOf("NokeLock 2"));
        assertEquals(DeviceType.FH, typeOf("YX-FH-01"));
        assertEquals(DeviceType.DEVICE_FRAG, typeOf("Car Fresh Air"));
        assertEquals(DeviceType.DEVICE_SCAN, typeOf("FH-NULL"));
        assertEquals(DeviceType.DEVICE_SCAN, typeOf(null));
        assertEquals(DeviceType.DEVICE_SCAN, typeOf("YX-Lamp"));
    }
}
