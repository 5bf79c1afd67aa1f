/*
 * Holds two mutable static strings, both empty until other code sets them.
 */
package com.bravivio.tt.retrofit.net;

public class Constants {
    /**
     * Ent
     */
    public static String CPY_SESSION_ENT = "";
    /**
     * ticket
     */
    public static String CPY_TICKET = "";
}
