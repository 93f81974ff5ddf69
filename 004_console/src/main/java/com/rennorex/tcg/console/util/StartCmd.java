/*
 * Holds launch options for a java -jar start and converts them in both directions. parseArg reads
 * a prefixed argument into a field and counts it in numParsed. appendParams writes the fields back
 * as argument text. Subclasses reset numParsed and call parseArg for each argument alongside their
 * own prefixes.
 */
package com.rennorex.tcg.console.util;

import org.apache.commons.lang3.StringUtils;

/**
 * 以java+jar的方式启动时的参数
 */
public class StartCmd {
    protected static final String BLANK = "";
    protected static final String SPACE = " ";
    protected static final String VALUE_TRUE = "true";
    protected static final String VALUE_FALSE = "false";
    /**
     * --v=
     */
    protected static final String PREFIX_ver = "--v=";
    /**
     * Counts recognised arguments; available reports true once at least one has been parsed.
     */
    protected int numParsed = 0;

    /**
     * 是否有有效参数
     */
    public boolean available() {
        return numParsed > 0;
    }

    /**
     * 版本号
     */
    public String ver = "0";
    /**
     * 是否是调试模式
     */
    public boolean debug = false;

    protected void parseArg(String arg) {
        if (arg.startsWith(PREFIX_ver)) {
            // replace strips every occurrence of the prefix, not only the leading one. A blank
            // remainder becomes null, so "--v=" sets ver to null.
            ver = deStr(arg.replace(PREFIX_ver, ""));
            numParsed++;
        }
    }

    public String appendParams() {
        // With ver "3" this yields " --v=3"; a null ver yields " --v=" through enStr.
        return SPACE + PREFIX_ver + enStr(ver);
    }

    protected String enStr(String str) {
        if (str == null) {
            return BLANK;
        }
        return str;
    }

    protected String deStr(String str) {
        if (StringUtils.isBlank(str)) {
            return null;
        }
        return str;
    }

    protected String enBool(boolean value) {
        return value ? VALUE_TRUE : VALUE_FALSE;
    }

    /**
     * Only "true" or "1" give true; null and any other text, including "TRUE", give false.
     */
    protected boolean deBool(String str) {
        if (str == null) {
            return false;
        } else if (VALUE_TRUE.equals(str) || "1".equals(str)) {
            return true;
        } else {
            return false;
        }
    }
}
