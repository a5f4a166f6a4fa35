package com.tordadex.ambientavto.config;

/**
 * values() yields these in declared order; reordering changes each ordinal.
 */
public enum  ColorPickerMode {
  COLOR_FULL,
  COLOR_WARM_COLD,
  COLOR_BLACK_WHITE,
  COLOR_WHEEL,
}
