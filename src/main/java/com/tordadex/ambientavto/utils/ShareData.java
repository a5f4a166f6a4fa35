/*
 * Stores and reads per-index settings in the private SharedPreferences file "data": an RGB triple
 * and an integer type for each index, plus a one-shot first-load flag. Keys are the index followed
 * by a suffix, so index 3 uses "3r", "3g", "3b" and "3result".
 */
package com.tordadex.ambientavto.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareData {
    public static int[] getColorByIndex(Context context, int index) {
        // The starting values are all overwritten; an index that was never set reads back as 255,
        // 0, 0.
        int[] colors = {0, 1, 2};
        SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        colors[0] = sharedPreferences.getInt(index + "r", 255);
        colors[1] = sharedPreferences.getInt(index + "g", 0);
        colors[2] = sharedPreferences.getInt(index + "b", 0);
        return colors;

    }

    public static void setColorByIndex(Context context, int index, int r, int g, int b) {
        SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putInt(index + "r", r);
        editor.putInt(index + "g", g);
        editor.putInt(index + "b", b);
        // All three channels go in one edit, and apply() writes them asynchronously.
        editor.apply();
    }

    public static boolean isFirstLoad(Context context) {
        boolean result = context.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("firstload", true);
        // The flag is cleared here, so only the first call returns true.
        if (result) {
            SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
            editor.putBoolean("firstload", false);
            editor.apply();
        }
        return result;
    }

    public static int getColorTypeByIndex(Context context, int index) {
        // Returns 0 for an index with no stored type.
        return context.getSharedPreferences("data", Context.MODE_PRIVATE).getInt(index + "result", 0);
    }

    public static void setColorTypeByIndex(Context context, int index, int colorType) {
        SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putInt(index + "result", colorType);
        editor.apply();
    }


}
