/*
 * An empty class with no fields or methods; it carries no data.
 */
package com.bravivio.tt.retrofit.model.hotel.newwork;

public class HotelAttendanceNumBean {
}
