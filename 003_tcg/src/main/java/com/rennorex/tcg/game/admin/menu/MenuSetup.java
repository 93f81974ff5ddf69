/*
 * Base class for groups of admin menu commands. A subclass passes a type label to the constructor
 * and calls reg from its own constructor, once per command; each registered AdminMenu carries that
 * label. The handlers then read their string parameters through the toXxx helpers. Each helper
 * falls back to a default when the index is out of range or the string is blank.
 */
package com.rennorex.tcg.game.admin.menu;

import com.rennorex.tcg.game.admin.AdminMenu;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MenuSetup {
    protected Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Category label passed to every AdminMenu built by reg; it is fixed at construction.
     */
    protected String type;//类型

    public MenuSetup(String type) {
        this.type = type;
    }

    protected void reg(String name, int paramNum, String description, AdminMenuRunnable runable) {
        // Builds the AdminMenu and attaches the handler in one expression. The instance is not
        // stored here, so this class holds no list of its commands.
        new AdminMenu(name, paramNum, description, this.type).setRunnable(runable);
    }

    // 取指定位置的参数
    protected String toString(List<String> params, int index, String defaultValue) {
        // A blank or missing entry yields defaultValue. For example, params ["", "x"] with index 0
        // and default "a" returns "a", while index 1 returns "x".
        if (params.size() > index) {
            String str = params.get(index);
            if (StringUtils.isNotBlank(str)) {
                return str;
            }
        }
        return defaultValue;
    }

    protected int toInt(List<String> params, int index, int defaultValue) {
        if (params.size() > index) {
            String str = params.get(index);
            if (StringUtils.isNotBlank(str)) {
                // Only blank or out-of-range input falls back to the default. Non-numeric text
                // makes Integer.parseInt throw NumberFormatException, which goes to the caller.
                return Integer.parseInt(str);
            }
        }
        return defaultValue;
    }

    protected long toLong(List<String> params, int index, long defaultValue) {
        if (params.size() > index) {
            String str = params.get(index);
            if (StringUtils.isNotBlank(str)) {
                // As in toInt, unparsable text throws NumberFormatException instead of returning
                // defaultValue.
                return Long.parseLong(str);
            }
        }
        return defaultValue;
    }

    protected double toDouble(List<String> params, int index, double defaultValue) {
        if (params.size() > index) {
            String str = params.get(index);
            if (StringUtils.isNotBlank(str)) {
                // As in toInt, unparsable text throws NumberFormatException instead of returning
                // defaultValue.
                return Double.parseDouble(str);
            }
        }
        return defaultValue;
    }

    protected byte toByte(List<String> params, int index, byte defaultValue) {
        if (params.size() > index) {
            String str = params.get(index);
            if (StringUtils.isNotBlank(str)) {
                // Byte.parseByte also throws for values outside -128..127, for example "200".
                return Byte.parseByte(str);
            }
        }
        return defaultValue;
    }

    protected boolean toBoollean(List<String> params, int index, boolean defaultValue) {
        if (params.size() > index) {
            String str = params.get(index);
            if (StringUtils.isNotBlank(str)) {
                // Only the exact strings "1" and "true" count as true, and "0" and "false" count
                // as false. Any other text returns defaultValue.
                if (str.equals("1") || str.equals("true")) return true;
                if (str.equals("0") || str.equals("false")) return false;
            }
        }
        return defaultValue;
    }
}
