// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Colour palettes for data sets and a parser for "#rrggbb" strings. */
public class ColorTemplate {

    // Five colours per palette, chosen for this stand-in: soft, bright, saturated, teal-blue, muted.
    public static final int[] VORDIPLOM_COLORS = {
            0xFFB5E8A0, 0xFFF9EE9A, 0xFFF7C996, 0xFF9BDDF2, 0xFFF2A3B3};
    public static final int[] JOYFUL_COLORS = {
            0xFFE0457B, 0xFFFF9A1F, 0xFFFFE45C, 0xFF5BB878, 0xFF3AB6D6};
    public static final int[] COLORFUL_COLORS = {
            0xFFC8283C, 0xFFF26B1D, 0xFFEBC01A, 0xFF5E9E2B, 0xFF8C5A3C};
    public static final int[] LIBERTY_COLORS = {
            0xFFCFEFF0, 0xFF9ED3D6, 0xFF7DB3BC, 0xFF5C98A6, 0xFF2E6680};
    public static final int[] PASTEL_COLORS = {
            0xFF4A5F85, 0xFF99A87F, 0xFFD4B49B, 0xFFBF8C8C, 0xFFA83A5A};

    /** "#rrggbb" (or "rrggbb") to an opaque colour int. */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        return Color.rgb((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF);
    }
}
