/*
 * Declares an empty class with no fields or methods, so it holds no data.
 */
package com.bravivio.tt.retrofit.entity.find;

public class ZoneHotsEntity {
}
