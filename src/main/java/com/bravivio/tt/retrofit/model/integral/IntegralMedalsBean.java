/*
 * Wraps a bare list of strings held in the result field.
 */
package com.bravivio.tt.retrofit.model.integral;

import java.util.ArrayList;

public class IntegralMedalsBean {
    private ArrayList<String> result;

    public ArrayList<String> getResult() {
        return result;
    }
}
