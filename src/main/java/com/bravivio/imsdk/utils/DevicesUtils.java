package com.bravivio.imsdk.utils;

import java.util.UUID;

public class DevicesUtils {

    /**
     * A new random id, 32 hex characters without dashes, for file names and local ids.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
