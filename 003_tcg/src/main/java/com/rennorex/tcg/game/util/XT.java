/*
 * Static helpers for list emptiness, random integers and picks, probability rolls, simple-value
 * checks and date formatting. randomRange and randomPick get their randomness through randomIndex,
 * and chance calls Math.random() directly.
 */
package com.rennorex.tcg.game.util;

import com.rennorex.tcg.util.date.DateTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class XT {

    /**
     * A null list and an empty list both count as blank.
     */
    public static boolean isBlank(List list) {
        if (list == null)
            return true;
        return list.size() <= 0;
    }

    /**
     * Bounds may come in either order and both are inclusive, e.g. randomRange(5, 2) sorts them to
     * 2 and 5 and returns 2 + randomIndex(4), so 2 to 5.
     */
    public static int randomRange(int min, int max) {
        int c_min = min;
        int c_max = max;
        min = Math.min(c_min, c_max);//min肯定
        max = Math.max(c_min, c_max);//max肯定
        return min + randomIndex(max + 1 - min);
    }

    /**
     * index = 0~size-1
     *
     * @param size
     * @return
     */
    public static int randomIndex(int size) {
        // Size 0 returns 0, and a negative size gives a negative result.
        return (int) Math.floor(Math.random() * size);
    }

    /**
     * 随机选出N个结果
     *
     * @param src
     * @param wantNum
     * @param newList
     * @return
     */
    public static List randomPick(List src, int wantNum, boolean newList) {
        // When wantNum covers the whole list, nothing is removed and either a copy or src itself
        // comes back.
        if (wantNum >= src.size())
            if (newList) {
                List result = new ArrayList();
                result.addAll(src);
                return result;
            } else
                return src;

        // Removes random elements until wantNum remain, keeping survivors in their original order,
        // e.g. five elements with wantNum 2 lose three; with newList false this shrinks src in
        // place.
        int removeNum = src.size() - wantNum;
        List result = newList ? new ArrayList() : src;
        if (newList)
            result.addAll(src);
        for (; removeNum > 0; removeNum--)
            result.remove(randomIndex(result.size()));
        return result;
    }

    /**
     * 概率判定，默认分母10000
     *
     * @param numerator
     * @return
     */
    public static boolean chance(int numerator) {
        return chance(numerator, 10000);
    }

    /**
     * 概率判定
     *
     * @param numerator
     * @param denominator
     * @return
     */
    public static boolean chance(int numerator, int denominator) {
        double dA = numerator;
        double dB = denominator;
        // Compares against numerator / denominator as doubles, so chance(2500) passes about a
        // quarter of the time; a zero denominator makes any positive numerator always pass.
        return Math.random() < (dA / dB);
    }

    public static boolean simpleType(Object value) {
        // null counts as simple, while types not listed, such as Character, do not.
        if (value == null)
            return true;
        if (value instanceof String)
            return true;
        if (value instanceof Boolean)
            return true;

        if (value instanceof Integer)
            return true;
        if (value instanceof Long)
            return true;
        if (value instanceof Double)
            return true;
        if (value instanceof Float)
            return true;
        if (value instanceof Short)
            return true;
        if (value instanceof Byte)
            return true;

        return false;
    }

    public static String formatDate(long timestamp) {
        Date date = new Date(timestamp);
        return DateTools.format(date);
    }
}
