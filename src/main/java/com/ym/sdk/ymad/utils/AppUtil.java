/*
 * Parses a Params value of comma-separated integers into an int array.
 */
package com.ym.sdk.ymad.utils;

import android.text.TextUtils;

import com.ym.sdk.YMSDK;

public class AppUtil {

    /**
     * The margins written in the Params key as "left,top,right,bottom", or null when it is absent.
     */
    public static int[] getMarginArray(String key) {
        String value = YMSDK.getParams(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // The array has one entry per part, so 10,20,30,40 gives four entries; each part is
        // trimmed, and a part that is not a number throws NumberFormatException.
        String[] parts = value.split(",");
        int[] margins = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            margins[i] = Integer.parseInt(parts[i].trim());
        }
        return margins;
    }
}
