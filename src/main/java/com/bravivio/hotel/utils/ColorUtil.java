/*
 * Supplies chart styling read from the app's resources: two methods return a line drawable, and
 * the rest build ArrayLists of resolved colour ints for bar charts. Every method reaches resources
 * through AndroidApplication.getContext(), so that context must be available before any of them
 * runs. Nothing is cached: each call looks the resources up again and builds a new list, so a
 * caller may change the list it gets without affecting other callers. Many variants share the same
 * resources, so the position of a colour in the list is often the only thing that tells them
 * apart.
 */
package com.bravivio.hotel.utils;

import android.graphics.drawable.Drawable;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.AndroidApplication;

import java.util.ArrayList;

public class ColorUtil {

    /**
     * Looks up chart_line2 on each call; getDrawableColor1 below does the same with chart_line1.
     */
    public static Drawable getDrawableColor2() {
        Drawable drawable = AndroidApplication.getContext().getResources().getDrawable(R.drawable.chart_line2);
        return drawable;
    }

    public static Drawable getDrawableColor1() {
        Drawable drawable = AndroidApplication.getContext().getResources().getDrawable(R.drawable.chart_line1);
        return drawable;
    }

    public static ArrayList<Integer> getBarColor1() {
        // F6B02E is at index 1 here and also in getBarColor2, 4, 5, 7 and 8, so index 1 carries
        // the same colour across those variants.
        ArrayList<Integer> sCellItemColor = new ArrayList<Integer>();
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.C_2BCCAB));
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.F6B02E));
        return sCellItemColor;
    }

    public static ArrayList<Integer> getBarColor2() {
        ArrayList<Integer> sCellItemColor = new ArrayList<Integer>();
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.FF7A79FF));
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.F6B02E));
        return sCellItemColor;
    }

    public static ArrayList<Integer> getBarColor3() {
        // chart3 sits between the two colours that getBarColor2 uses, which makes this list three
        // long.
        ArrayList<Integer> sCellItemColor = new ArrayList<Integer>();
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.FF7A79FF));
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.chart3));
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.F6B02E));
        return sCellItemColor;
    }

    public static ArrayList<Integer> getBarColor4() {
        ArrayList<Integer> sCellItemColor = new ArrayList<Integer>();
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.FF8640FF));
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.F6B02E));
        return sCellItemColor;
    }

    public static ArrayList<Integer> getBarColor4Reverse() {
        // Holds the same two resources as getBarColor4 in swapped order, so whatever reads index 0
        // gets F6B02E here instead of FF8640FF.
        ArrayList<Integer> sCellItemColor = new ArrayList<Integer>();
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.F6B02E));
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.FF8640FF));
        return sCellItemColor;
    }

    //客流
    public static ArrayList<Integer> getBarColor5() {
        // Holds ten colours, so valid indexes run from 0 to 9; ArrayList.get throws
        // IndexOutOfBoundsException for 10 or above.
        ArrayList<Integer> sCellItemColor = new ArrayList<Integer>();
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.FF8640FF));
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.F6B02E));
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.F2326E));
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.FF58cfff));
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.FF333fff));
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.black));
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.FF06CD5F));
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.chart7));
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.lan1));
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.E6C4A5));
        return sCellItemColor;
    }

    /**
     * 积分柱状图
     */
    public static ArrayList<Integer> getBarColor6() {
        ArrayList<Integer> sCellItemColor = new ArrayList<Integer>();
        // FF2BCCAB is a different resource name from the C_2BCCAB that getBarColor1 starts with.
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.FF2BCCAB));
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.FEAFE2));
        return sCellItemColor;
    }

    /**
     * 房态柱状图
     */
    public static ArrayList<Integer> getBarColor7() {
        ArrayList<Integer> sCellItemColor = new ArrayList<Integer>();
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.FF333fff));
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.F6B02E));
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.FFF17106));
        return sCellItemColor;
    }

    /**
     * 积分柱状图
     */
    public static ArrayList<Integer> getBarColor8() {
        ArrayList<Integer> sCellItemColor = new ArrayList<Integer>();
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.FF58cfff));
        sCellItemColor.add(AndroidApplication.getContext().getResources().getColor(R.color.F6B02E));
        return sCellItemColor;
    }
}
