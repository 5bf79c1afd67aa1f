/*
 * Wraps a JSON string as an OkHttp request body typed application/json with UTF-8 charset.
 */
package com.bravivio.hotel.utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateBody {

    public static RequestBody createBodyWithJson(String json) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

}
