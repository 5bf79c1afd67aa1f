package com.bravivio.tt.retrofit.model.hotel;

/**
 * Holds a single int code, which reads as 0 when unset.
 */
public class HotelErrorCode {
    private int code;

    public int getCode() {
        return code;
    }
}
