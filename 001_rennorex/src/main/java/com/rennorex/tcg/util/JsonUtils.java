/*
 * Static Jackson helpers share one ObjectMapper, which the static block configures once. Each
 * helper catches every exception, prints the stack trace and returns null, so callers get null
 * instead of an exception.
 */
package com.rennorex.tcg.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonUtils {
    private static ObjectMapper om = new ObjectMapper();

    static {
        // Decoding ignores JSON properties that the target class lacks instead of failing on them.
        om.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public static String encode(Object obj) {
        try {
            return om.writeValueAsString(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] encodeBytes(Object obj) {
        try {
            return om.writeValueAsBytes(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T decode(String json, Class<T> clazz) {
        try {
            // A null result means either the JSON could not be read or it decoded to null, so
            // callers must check for it.
            return om.readValue(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
