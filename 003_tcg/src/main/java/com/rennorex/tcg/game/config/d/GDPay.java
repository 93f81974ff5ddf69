/*
 * Holds recharge welfare settings: two fixed constants and five fields that initialize() fills
 * from the param table, falling back to the listed defaults.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

import java.util.HashSet;
import java.util.Set;

@ApiClass(note = "充值福利")
public class GDPay {

    @ApiField(note = "月卡、月基金持续天数")
    public static final int MONTH_CARD_DAY = 30;

    @ApiField(note = "至尊月卡tid", description = "月基金购买前需要激活至尊月卡")
    public static final int SUPREME_MONTH_CARD_TID = 2;

    @ApiField(note = "积天豪礼每日所需充值的金额（元）", description = "")
    public static double ACC_PAY_RMB;

    @ApiField(note = "全服限购持续天数", description = "")
    public static int ZONE_LIMIT_DAY;

    @ApiField(note = "狂欢七天乐开始天数", description = "开始第几天开启")
    public static int SEVEN_DAY_LOGIN_TWO_START_DAY;

    @ApiField(note = "狂欢七天乐持续天数", description = "")
    public static int SEVEN_DAY_LOGIN_TWO_DURATION_DAY;

    @ApiField(note = "周末限购商城开放的天数")
    public static Set<Integer> WEEKEND_DAY_OF_WEEK;

    public static void initialize() {
        ACC_PAY_RMB = GDParamTool.getDouble(27001, 6);
        ZONE_LIMIT_DAY = GDParamTool.getInt(27101, 7);
        SEVEN_DAY_LOGIN_TWO_START_DAY = GDParamTool.getInt(33001, 8);
        SEVEN_DAY_LOGIN_TWO_DURATION_DAY = GDParamTool.getInt(33002, 7);

        // A string such as "6#7" splits into "6" and "7" and becomes the set {6, 7}. Repeats
        // collapse, and an empty piece as in "6##7" makes parseInt throw. A blank row already
        // returns the default, so the split never sees an empty string.
        String[] weekStr = GDParamTool.getString(53001, "6#7").split("#");
        WEEKEND_DAY_OF_WEEK = new HashSet<>();
        for (String s : weekStr) {
            WEEKEND_DAY_OF_WEEK.add(Integer.parseInt(s));
        }

    }
}
