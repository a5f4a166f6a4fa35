/*
 * Checks ShareData against the app's stored preferences. isFirstLoad reads true once and false
 * after that. A colour slot reads red with type 0 until written, and writing slot 3 leaves slot 4
 * at its defaults.
 */
package com.tordadex.ambientavto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tordadex.ambientavto.utils.ShareData;

import org.junit.Test;

/** Rules of the stored preferences: first start once, colours red and type 0 until set. */
public class ShareDataTest extends AppTest {

    @Test
    public void firstLoadIsReportedOnlyOnce() {
        assertTrue(ShareData.isFirstLoad(app));
        assertFalse(ShareData.isFirstLoad(app));
    }

    @Test
    public void coloursReadRedAndTypeZeroUntilSet() {
        // Slot 3 is read before anything is written to it, so it shows the defaults.
        assertArrayEquals(new int[]{255, 0, 0}, ShareData.getColorByIndex(app, 3));
        assertEquals(0, ShareData.getColorTypeByIndex(app, 3));
        ShareData.setColorByIndex(app, 3, 10, 20, 30);
        ShareData.setColorTypeByIndex(app, 3, 2);
        assertArrayEquals(new int[]{10, 20, 30}, ShareData.getColorByIndex(app, 3));
        assertEquals(2, ShareData.getColorTypeByIndex(app, 3));
        assertArrayEquals(new int[]{255, 0, 0}, ShareData.getColorByIndex(app, 4));
    }
}
