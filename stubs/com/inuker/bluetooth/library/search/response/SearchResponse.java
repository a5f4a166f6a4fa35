// Replacement for the inuker BluetoothKit library's SearchResponse, written for this project.
package com.inuker.bluetooth.library.search.response;

import com.inuker.bluetooth.library.search.SearchResult;

/**
 * Receives the progress of BluetoothClient.search, always on the main thread.
 */
public interface SearchResponse {

    /** The scan has started. */
    void onSearchStarted();

    /** A scan result arrived (the same device may be reported many times). */
    void onDeviceFounded(SearchResult device);

    /** All scan rounds ran to their end. */
    void onSearchStopped();

    /** The search was stopped early (stopSearch, a new search, a failed scan) or could not start. */
    void onSearchCanceled();
}
