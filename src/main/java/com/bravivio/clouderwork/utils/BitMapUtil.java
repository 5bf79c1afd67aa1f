/*
 * Keeps one Bitmap in a public static field, shared across the whole process by any code that sets
 * or reads it.
 */
package com.bravivio.clouderwork.utils;

import android.graphics.Bitmap;

public class BitMapUtil {
    public static Bitmap bitmap;
}
