package com.rennorex.basic.net.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Reads a query string such as "id=5&chance=2500&tag=a,b" (a leading "?" is allowed). A key may
 * repeat; get gives its first value and getList all values, each split on ",". A missing key or a
 * value that does not parse gives the default.
 */
public class LocationSearch {

    private final Map<String, List<String>> map = new LinkedHashMap<>();

    public LocationSearch(String search) {
        if (StringUtils.isBlank(search)) {
            return;
        }
        String s = search.trim();
        if (s.startsWith("?")) {
            s = s.substring(1);
        }
        for (String part : s.split("&")) {
            if (part.isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            String key = (eq < 0 ? part : part.substring(0, eq)).trim();
            String value = eq < 0 ? "" : part.substring(eq + 1).trim();
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    /** The first value of key, or null. */
    public String get(String key) {
        List<String> values = map.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** Every value of key, each split on ","; empty when the key is missing. */
    public List<String> getList(String key) {
        List<String> list = new ArrayList<>();
        for (String value : map.getOrDefault(key, Collections.emptyList())) {
            for (String item : value.split(",")) {
                if (!item.trim().isEmpty()) {
                    list.add(item.trim());
                }
            }
        }
        return list;
    }

    public int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(get(key));
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        try {
            return Long.parseLong(get(key));
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public byte getByte(String key, byte defaultValue) {
        try {
            return Byte.parseByte(get(key));
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public double getDouble(String key, double defaultValue) {
        try {
            return Double.parseDouble(get(key));
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /** "true" or "1" (any case) is true, "false" or "0" is false; anything else the default. */
    public boolean getBoolean(String key, boolean defaultValue) {
        String value = get(key);
        if ("true".equalsIgnoreCase(value) || "1".equals(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value) || "0".equals(value)) {
            return false;
        }
        return defaultValue;
    }
}
