/*
 * Declares an empty public helper class with no fields or methods.
 */
package com.bravivio.hotel.weight.chart;

public class StackedHorizontalBarChartHelper {

}
