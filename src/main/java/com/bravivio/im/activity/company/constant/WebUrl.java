package com.bravivio.im.activity.company.constant;

/**
 * The app's web page addresses (hotel.utils.WebUrl) under the name the company and IM screens
 * import.
 */
public class WebUrl extends com.bravivio.hotel.utils.WebUrl {
}
