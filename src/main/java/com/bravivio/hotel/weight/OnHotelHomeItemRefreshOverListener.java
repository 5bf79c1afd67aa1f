/*
 * Declares one callback, overRefresh, which signals that a refresh has finished.
 */
package com.bravivio.hotel.weight;

public interface OnHotelHomeItemRefreshOverListener  {
    /**
     * 刷新完成
     */
    public void overRefresh();
}
