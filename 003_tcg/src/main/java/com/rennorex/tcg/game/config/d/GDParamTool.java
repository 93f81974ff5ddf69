/*
 * Reads typed values from the common param table by numeric id and falls back to the caller's
 * default when the row is missing or its value is blank. Every getter does the same lookup and
 * blank check, then parses the stored string with the matching wrapper class; only getBoolean
 * reads the text itself.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.common.ParamRow;

import org.apache.commons.lang3.StringUtils;

public class GDParamTool {
    public static String getString(int id, String defaultValString){
        ParamRow row = Game.config.common.param.get(id);
        if (row == null || StringUtils.isBlank(row.value)) {
            return defaultValString;
        }
        return row.value;
    }
    public static byte getByte(int id, byte defaultValByte){
        ParamRow row = Game.config.common.param.get(id);
        if (row == null || StringUtils.isBlank(row.value)) {
            return defaultValByte;
        }
        // Parsing is strict: surrounding spaces or an out-of-range value such as "200" throw
        // NumberFormatException instead of returning the default, and the wider numeric getters
        // below follow the same rule.
        return Byte.valueOf(row.value);
    }
    public static short getShort(int id, short defaultValShort){
        ParamRow row = Game.config.common.param.get(id);
        if (row == null || StringUtils.isBlank(row.value)) {
            return defaultValShort;
        }
        return Short.valueOf(row.value);
    }
    public static int getInt(int id, int defaultValInt){
        ParamRow row = Game.config.common.param.get(id);
        if (row == null || StringUtils.isBlank(row.value)) {
            return defaultValInt;
        }
        return Integer.valueOf(row.value);
    }
    public static long getLong(int id, long defaultValLong){
        ParamRow row = Game.config.common.param.get(id);
        if (row == null || StringUtils.isBlank(row.value)) {
            return defaultValLong;
        }
        return Long.valueOf(row.value);
    }
    public static float getFloat(int id, float defaultValFloat){
        ParamRow row = Game.config.common.param.get(id);
        if (row == null || StringUtils.isBlank(row.value)) {
            return defaultValFloat;
        }
        return Float.valueOf(row.value);
    }
    public static double getDouble(int id, double defaultValDouble){
        ParamRow row = Game.config.common.param.get(id);
        if (row == null || StringUtils.isBlank(row.value)) {
            return defaultValDouble;
        }
        return Double.valueOf(row.value);
    }
    public static boolean getBoolean(int id, boolean defaultValBoolean){
        ParamRow row = Game.config.common.param.get(id);
        if (row == null || StringUtils.isBlank(row.value)) {
            return defaultValBoolean;
        }
        // Only the exact lowercase "true" matches here, so "TRUE" or "yes" fall through.
        if ("true".equals(row.value)) {
            return true;
        }
        // Any value that contains the digit 1 counts as true, for example "1" or "10", while "0"
        // or "false" return false.
        if (row.value.contains("1")) {
            return true;
        }
        return false;
    }
}
