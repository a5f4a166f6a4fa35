/*
 * Feeds device frames through a connected fake lamp or fragrance unit and checks the application
 * object's fields and the recorded events afterwards. Each test that compares events clears them
 * after connecting, so only its own notifications count.
 */
package com.tordadex.ambientavto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tordadex.ambientavto.config.eventbus.EventType;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** Rules of MyApplication's notification parser: what each kind of frame from a device changes. */
public class NotificationParserTest extends AppTest {

    @Test
    public void statusFrameReadsModeSixAsFiveAndDeviceModeFollowsTheSelectedGroup() {
        FakeDevice lamp = connectedLamp();
        events.clear();
        // brightness 200, mode 6, rgb 1 2 3 | brightness 60, mode 3, rgb 4 5 6 | on, sound 200
        lamp.notifyValue(FakeDevice.bytes("55 0e 00 c8 06 01 02 03 3c 03 04 05 06 01 c8 00 aa"));
        assertEquals(200, app.brightness1);
        assertEquals(200, app.soundSen);
        assertEquals(5, app.mode1);
        assertEquals(3, app.mode2);
        // deviceMode equals mode1 here, 5 rather than mode2's 3.
        assertEquals(5, app.deviceMode);
        assertEquals(Arrays.asList(EventType.BT_UPDATE_CAR_COLOR, EventType.DEVICE_VALUE_UPDATE), events);

        // With group 2 selected, group 2's mode byte 06 is also read as 5 and deviceMode follows
        // it instead of mode1's 2; the 00 where the first frame had 01 turns isOn off.
        app.selectMode = 2;
        lamp.notifyValue(FakeDevice.bytes("55 0e 00 32 02 01 02 03 3c 06 04 05 06 00 46 00 aa"));
        assertEquals(2, app.mode1);
        assertEquals(5, app.mode2);
        assertEquals(5, app.deviceMode);
        assertFalse(app.isOn);
    }

    @Test
    public void settingsFrameFillsFlowDirectionSpeedCountAndSwitches() {
        FakeDevice lamp = connectedLamp();
        // Byte 0x3c gives flowMode1 3 and flowMode2 2, byte 0x19 gives ledDir 1 and speedValue 9,
        // and c8 is 200 LEDs.
        lamp.notifyValue(FakeDevice.bytes("55 07 01 3c 19 c8 a5 00 aa"));
        assertEquals(3, app.flowMode1);
        assertEquals(2, app.flowMode2);
        assertEquals(1, app.ledDir);
        assertEquals(9, app.speedValue);
        assertEquals(200, app.ledCount);
        // 0xa5 = 1010 0101: other, ttf, osw, wlc on
        assertArrayEquals(new boolean[]{true, false, true, false, false, true, false, true}, new boolean[]{
                app.isOther, app.isDfw, app.isTtf, app.isRrw, app.isSbw, app.isOsw, app.isDow, app.isWlc});
    }

    @Test
    public void textReplyWithoutTextClearsTheField() {
        FakeDevice lamp = connectedLamp();
        app.workId = "0042";
        // The frame carries no text after its command, so workId, seeded with 0042, ends up empty.
        lamp.notifyValue(FakeDevice.bytes("55 02 12 00"));
        assertEquals("", app.workId);
    }

    @Test
    public void rfAnswersPostTheirEvents() {
        FakeDevice lamp = connectedLamp();
        events.clear();
        // 12 and 20 both give RF_SET_SUCCESS, 21 and 22 enter and leave sub-box setting, 30 and 31
        // both give SET_OUT_BOX_DIR_SUCCESS, and ff gives RF_SET_FAILED. The last three frames, 05
        // and the two 17 answers, add a single RF_SET_WORK_ID between them.
        for (String answer : new String[]{"12 d5", "20 c7", "21 c6", "22 c5", "30 b7", "31 b6", "ff e8", "05 e2"}) {
            lamp.notifyValue(FakeDevice.bytes("55 02 16 " + answer + " aa"));
        }
        lamp.notifyValue(FakeDevice.bytes("55 02 17 00 e6 aa"));
        lamp.notifyValue(FakeDevice.bytes("55 02 17 01 e5 aa"));
        assertEquals(Arrays.asList(EventType.RF_SET_SUCCESS, EventType.RF_SET_SUCCESS,
                EventType.ENTER_SUB_BOX_SET, EventType.EXIT_SUB_BOX_SET,
                EventType.SET_OUT_BOX_DIR_SUCCESS, EventType.SET_OUT_BOX_DIR_SUCCESS,
                EventType.RF_SET_FAILED, EventType.RF_SET_WORK_ID), events);
    }

    @Test
    public void fanFramesOfBothKindsFillTheFragranceState() {
        FakeDevice unit = FragranceScreenTest.connectedFragranceUnit(this);
        events.clear();
        // "AT" frame, state 0x88 at [12]: off, speed bit 3 -> 2, mode bits 2 -> 3; times 200 / 5; quantity 33
        unit.notifyValue(FakeDevice.bytes("41 54 00 00 00 00 00 00 00 00 00 00 88 00 c8 05 00 21"));
        assertFalse(app.fraState);
        assertFalse(app.nioState);
        assertEquals(2, app.fraSpeed);
        assertEquals(3, app.fraMode);
        assertEquals(200, app.interSeconds);
        assertEquals(5, app.workSeconds);
        // The AT frame has one quantity byte, 0x21 = 33, copied into all three quantities, and
        // posts no event, unlike the 0x60 frame below.
        assertArrayEquals(new int[]{33, 33, 33}, new int[]{app.fraQuantity1, app.fraQuantity2, app.fraQuantity3});
        assertTrue(events.isEmpty());

        // 0x60 frame, state 0x63: on, speed bit 1 -> 4, ions, mode bits 1 -> 2; type bits 2 -> 1
        unit.notifyValue(FakeDevice.bytes("a5 00 08 60 63 80 0a f0 0b 16 21"));
        assertTrue(app.fraState);
        assertTrue(app.nioState);
        assertEquals(4, app.fraSpeed);
        assertEquals(2, app.fraMode);
        assertEquals(1, app.fraType);
        // Times 0x0a = 10 and 0xf0 = 240; quantities 0x0b, 0x16 and 0x21 are 11, 22 and 33.
        assertEquals(10, app.interSeconds);
        assertEquals(240, app.workSeconds);
        assertArrayEquals(new int[]{11, 22, 33}, new int[]{app.fraQuantity1, app.fraQuantity2, app.fraQuantity3});
        assertEquals(Collections.singletonList(EventType.FRAG_DEVICE_VALUE_UPDATE), events);

        // state 0x04: off, speed bit 2 -> 3, no ions, mode bits 0 -> 1; type bits 0 -> 3
        unit.notifyValue(FakeDevice.bytes("a5 00 08 60 04 00 0a f0 0b 16 21"));
        assertFalse(app.fraState);
        assertFalse(app.nioState);
        assertEquals(3, app.fraSpeed);
        assertEquals(1, app.fraMode);
        assertEquals(3, app.fraType);
    }
}
