/*
 * Wraps a JSON string as an OkHttp request body with a UTF-8 JSON media type.
 */
package com.bravivio.tt.retrofit.utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @PackgeName: com.bravivio.tt.retrofit.utils
 */
public class CreateBody {
    public static RequestBody createBodyWithJson(String requestJson) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestJson);
    }
}
