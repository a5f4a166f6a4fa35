// Replacement for the inuker BluetoothKit library's SearchRequest, written for this project:
// a BLE scan made of `times` rounds of `duration` milliseconds each.
package com.inuker.bluetooth.library.search;

public final class SearchRequest {

    private final int duration;
    private final int times;

    private SearchRequest(int duration, int times) {
        this.duration = duration;
        this.times = times;
    }

    /** Length of one scan round in milliseconds. */
    public int getDuration() {
        return duration;
    }

    /** Number of scan rounds, at least 1. */
    public int getTimes() {
        return times;
    }

    public static final class Builder {
        private int duration = 10000;
        private int times = 1;

        /**
         * Scan for BLE devices for durationMs milliseconds, times times in a row.
         */
        public Builder searchBluetoothLeDevice(int durationMs, int times) {
            this.duration = durationMs;
            this.times = Math.max(1, times);
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(duration, times);
        }
    }
}
