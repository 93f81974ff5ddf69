package com.rennorex.tcg.game.util.base;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.StringUtils;

/**
 * String conversions for config text. The toXxx methods give the default for blank or unparsable
 * text; the list and array conversions trim each part, skip blank parts and throw on a part that
 * is not a number.
 */
public class StrTools {

    private StrTools() {
    }

    public static List<Integer> strArr2intList(String[] arr) {
        List<Integer> r = new ArrayList<>();
        for (String s : strArr2strList(arr)) {
            r.add(Integer.valueOf(s));
        }
        return r;
    }

    public static int[] strArr2intArr(String[] arr) {
        return strArr2intList(arr).stream().mapToInt(Integer::intValue).toArray();
    }

    /**
     * A null list gives null.
     */
    public static List<Integer> strList2intList(List<String> list) {
        return list == null ? null : strArr2intList(list.toArray(new String[0]));
    }

    public static List<String> strArr2strList(String[] arr) {
        List<String> r = new ArrayList<>();
        for (String s : arr) {
            if (StringUtils.isNotBlank(s)) {
                r.add(s.trim());
            }
        }
        return r;
    }

    public static String[] list2Array(List<String> list) {
        return list.toArray(new String[0]);
    }

    public static Integer toInteger(String s, Integer def) {
        return parse(s, def, Integer::valueOf);
    }

    public static Long toLong(String s, Long def) {
        return parse(s, def, Long::valueOf);
    }

    public static Short toShort(String s, Short def) {
        return parse(s, def, Short::valueOf);
    }

    public static Byte toByte(String s, Byte def) {
        return parse(s, def, Byte::valueOf);
    }

    public static Double toDouble(String s, Double def) {
        return parse(s, def, Double::valueOf);
    }

    public static Float toFloat(String s, Float def) {
        return parse(s, def, Float::valueOf);
    }

    private static <T> T parse(String s, T def, Function<String, T> parser) {
        if (StringUtils.isBlank(s)) {
            return def;
        }
        try {
            return parser.apply(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * "true"/"1" and "false"/"0" (any case); other text gives the default.
     */
    public static Boolean toBoolean(String s, Boolean def) {
        String t = StringUtils.trimToEmpty(s).toLowerCase();
        if ("true".equals(t) || "1".equals(t)) {
            return true;
        }
        if ("false".equals(t) || "0".equals(t)) {
            return false;
        }
        return def;
    }
}
