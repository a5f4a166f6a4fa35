/*
 * Sends five flow modes to a connected lamp and checks each frame in order. The fourth byte
 * carries the packed code, for example 0x1a for mode 1 and 0x3c for mode 12.
 */
package com.tordadex.ambientavto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

/** Rule: sendSetFlowMode packs the mode number into its group's low nibble and the index in the group. */
public class FlowModeTest extends AppTest {

    @Test
    public void eachGroupOfModesHasItsOwnCode() {
        FakeDevice lamp = connectedLamp();
        for (int mode : new int[]{1, 2, 12, 13, 22}) {
            app.sendSetFlowMode(mode);
        }
        // The looper runs once after all five sends, and the frames are then compared together.
        FakeDevice.idle();
        assertEquals(Arrays.asList("55 02 22 1a c1 aa", "55 02 22 0b d0 aa", "55 02 22 3c 9f aa",
                "55 02 22 0d ce aa", "55 02 22 3e 9d aa"), lamp.frames());
    }
}
