/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class ComplexYesterday {
}
