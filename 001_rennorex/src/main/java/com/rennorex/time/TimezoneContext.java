/*
 * Holds a time zone code together with a fixed UTC offset and turns them into a cached ZoneOffset.
 * fromCode maps a known code to a whole-hour offset through its switch, and the fluent setters
 * adjust the fields. offset() builds the ZoneOffset on its first call, so any setter change made
 * after that call needs rebuildOffset() to take effect. Static helpers change the JVM-wide default
 * zone and list the region codes offered as choices.
 */
package com.rennorex.time;

import com.rennorex.ui.SelectOption;

import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 时区类
 * **/
public class TimezoneContext {
    /**
     * Shared by all instances; only setDefaultTimezone writes to it.
     */
    private static Logger logger = LoggerFactory.getLogger(TimezoneContext.class);

    /**
     * Offset codes for whole hours east (E) and west (W) of GMT. In fromCode each region ID is
     * grouped with the hour it maps to.
     */
    public final static String GMT_0 = "GMT+0";
    public final static String GMT_E_1 = "GMT+1";
    public final static String GMT_E_2 = "GMT+2";
    public final static String GMT_E_3 = "GMT+3";
    public final static String GMT_E_4 = "GMT+4";
    public final static String GMT_E_5 = "GMT+5";
    public final static String GMT_E_6 = "GMT+6";
    public final static String GMT_E_7 = "GMT+7";
    public final static String ASIA_BANGKOK = "Asia/Bangkok";
    public final static String ASIA_HO_CHI_MINH = "Asia/Ho_Chi_Minh";
    public final static String GMT_E_8 = "GMT+8";
    public final static String ASIA_SHANGHAI = "Asia/Shanghai";
    public final static String ASIA_SINGAPORE = "Asia/Singapore"; // 新加坡
    public final static String ASIA_KUALA_LUMPUR = "Asia/Kuala_Lumpur"; // 马来西亚 吉隆坡
    public final static String GMT_E_9 = "GMT+9";
    public final static String ASIA_TOKYO = "Asia/Tokyo"; // 日本 东京
    public final static String ASIA_SEOUL = "Asia/Seoul"; // 韩国 首尔
    public final static String GMT_E_10 = "GMT+10";
    public final static String GMT_E_11 = "GMT+11";
    public final static String GMT_12 = "GMT+12";

    public final static String GMT_W_11 = "GMT-11";
    public final static String GMT_W_10 = "GMT-10";
    public final static String GMT_W_9 = "GMT-9";
    public final static String GMT_W_8 = "GMT-8";
    public final static String GMT_W_7 = "GMT-7";
    public final static String GMT_W_6 = "GMT-6";
    public final static String GMT_W_5 = "GMT-5";
    public final static String AMERICA_NEW_YORK = "America/New_York"; // 美国 纽约
    public final static String GMT_W_4 = "GMT-4";
    public final static String GMT_W_3 = "GMT-3";
    public final static String GMT_W_2 = "GMT-2";
    public final static String GMT_W_1 = "GMT-1";

    /**
     * 时区代码
     * **/
    public String code = ASIA_SHANGHAI;

    /**
     * 时区偏移量
     */
    public int zoneOffsetHours = 8;
    /**
     * These defaults match the Asia/Shanghai code. A new instance, or a code that fromCode does
     * not match, therefore yields +08:00.
     */
    public int zoneOffsetMinutes = 0;
    public int zoneOffsetSeconds = 0;

    /**
     * Cache for offset(). It stays null until first requested, and the setters do not clear it.
     */
    ZoneOffset offset;

    /**
     * Sets the code first, then picks the offset. A code matching no case keeps the default 8
     * hours while code holds the given string, so fromCode("Europe/Paris") reports +08:00. A null
     * code throws NullPointerException at the switch. Region IDs get one fixed hour with no
     * daylight-saving change, so America/New_York is always -5 here.
     */
    public static TimezoneContext fromCode(String code) {
        TimezoneContext ctx = new TimezoneContext();
        ctx.code(code);

        // A switch on a String compares with equals, so codes are case sensitive: "asia/tokyo"
        // matches nothing and keeps the default offset.
        switch (code) {
            case GMT_0: {
                ctx.zoneOffsetHours(0).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            case GMT_E_1: {
                ctx.zoneOffsetHours(1).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            case GMT_E_2: {
                ctx.zoneOffsetHours(2).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            case GMT_E_3: {
                ctx.zoneOffsetHours(3).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            case GMT_E_4: {
                ctx.zoneOffsetHours(4).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            case GMT_E_5: {
                ctx.zoneOffsetHours(5).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            case GMT_E_6: {
                ctx.zoneOffsetHours(6).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            // Fall-through groups: each listed region ID shares the hour of the GMT code above it,
            // so Asia/Bangkok gives 7.
            case GMT_E_7:
            case ASIA_BANGKOK:
            case ASIA_HO_CHI_MINH:
            {
                ctx.zoneOffsetHours(7).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            case GMT_E_8:
            case ASIA_SHANGHAI:
            case ASIA_SINGAPORE:
            case ASIA_KUALA_LUMPUR:
            {
                ctx.zoneOffsetHours(8).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            case GMT_E_9:
            case ASIA_TOKYO:
            case ASIA_SEOUL:
            {
                ctx.zoneOffsetHours(9).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            case GMT_E_10: {
                ctx.zoneOffsetHours(10).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            case GMT_E_11: {
                ctx.zoneOffsetHours(11).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            case GMT_12: {
                ctx.zoneOffsetHours(12).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            // Western codes store a negative hour. Minutes and seconds stay 0, so ZoneOffset sees
            // no mixed signs.
            case GMT_W_11: {
                ctx.zoneOffsetHours(-11).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            case GMT_W_10: {
                ctx.zoneOffsetHours(-10).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            case GMT_W_9: {
                ctx.zoneOffsetHours(-9).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            case GMT_W_8: {
                ctx.zoneOffsetHours(-8).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            case GMT_W_7: {
                ctx.zoneOffsetHours(-7).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            case GMT_W_6: {
                ctx.zoneOffsetHours(-6).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            case GMT_W_5:
            case AMERICA_NEW_YORK: {
                ctx.zoneOffsetHours(-5).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            case GMT_W_4: {
                ctx.zoneOffsetHours(-4).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            case GMT_W_3: {
                ctx.zoneOffsetHours(-3).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            case GMT_W_2: {
                ctx.zoneOffsetHours(-2).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
            case GMT_W_1: {
                ctx.zoneOffsetHours(-1).zoneOffsetMinutes(0).zoneOffsetMinutes(0);
                break;
            }
        }
        return ctx;
    }



    /**
     * The fluent setters return this so calls can chain. They change fields only, so an offset
     * already built by offset() stays stale until rebuildOffset() is called.
     */
    public TimezoneContext code(String v) {
        this.code = v;
        return this;
    }

    public TimezoneContext zoneOffsetHours(int v) {
        this.zoneOffsetHours = v;
        return this;
    }

    public TimezoneContext zoneOffsetMinutes(int v) {
        this.zoneOffsetMinutes = v;
        return this;
    }

    public TimezoneContext zoneOffsetSeconds(int v) {
        this.zoneOffsetSeconds = v;
        return this;
    }

    /**
     * Builds the offset lazily from the three fields. ZoneOffset.ofHoursMinutesSeconds throws
     * DateTimeException when the total exceeds ±18 hours or the parts have mixed signs, for
     * example hours -5 with minutes 30.
     */
    public ZoneOffset offset() {
        if (offset == null) {
            offset = ZoneOffset.ofHoursMinutesSeconds(zoneOffsetHours, zoneOffsetMinutes, zoneOffsetSeconds);
        }
        return offset;
    }

    /**
     * Drops the cached value and rebuilds it from the current fields. For example,
     * zoneOffsetHours(9) followed by rebuildOffset() gives +09:00.
     */
    public ZoneOffset rebuildOffset() {
        this.offset = null;
        return offset();
    }

    /**
     * 设置JVM默认时区
     * @param tzCode 示例： Asia/Shanghai
     */
    public static void setDefaultTimezone(String tzCode) {
        // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise, so a misspelt
        // code sets GMT instead of failing.
        TimeZone tz = TimeZone.getTimeZone(tzCode);
        // Changes the default for the whole JVM, which affects every later use of the default zone
        // in any thread.
        TimeZone.setDefault(tz);

        logger.info("JVM默认时区已被修改为 {}", TimeZone.getDefault());
    }

    /**
     * Builds a new list of eight region choices on each call. Each label joins a Chinese place
     * name with the ID, and each value is the ID itself, which fromCode maps to a fixed hour.
     */
    public static List<SelectOption> options() {
        List<SelectOption> opts = new ArrayList<>();
        opts.add(new SelectOption("泰国-曼谷:"+ASIA_BANGKOK, ASIA_BANGKOK));
        opts.add(new SelectOption("越南-胡志明:"+ASIA_HO_CHI_MINH, ASIA_HO_CHI_MINH));
        opts.add(new SelectOption("中国-上海:"+ASIA_SHANGHAI, ASIA_SHANGHAI));
        opts.add(new SelectOption("新加坡:"+ASIA_SINGAPORE, ASIA_SINGAPORE));
        opts.add(new SelectOption("马来西亚-吉隆坡:"+ASIA_KUALA_LUMPUR, ASIA_KUALA_LUMPUR));
        opts.add(new SelectOption("日本-东京:"+ASIA_TOKYO, ASIA_TOKYO));
        opts.add(new SelectOption("韩国-首尔:"+ASIA_SEOUL, ASIA_SEOUL));
        opts.add(new SelectOption("美国-纽约:"+AMERICA_NEW_YORK, AMERICA_NEW_YORK));
        return opts;
    }
}
