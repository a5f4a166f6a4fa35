/*
 * Declares an empty, final class with no fields or methods.
 */
package com.tordadex.ambientavto;

public final class MyApplication$2$2$$ExternalSyntheticBackport0 {
}
