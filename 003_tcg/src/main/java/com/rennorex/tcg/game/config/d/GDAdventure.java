/*
 * Loads the adventure settings into statics: quick battle free and purchasable counts, reward
 * minutes, a gem cost ladder for extra purchases, demo monster scales and the idle yields at stage
 * zero. initialize fills the cost list and then builds ZERO_ROW from the idle yields it has just
 * read. Until it runs, getM1Cost returns 0 and ZERO_ROW is null.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.farm.adventure.AdventureCombatRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "冒险推图")
public class GDAdventure {

    @ApiField(note = "快速作战-每天免费挑战次数")
    public static int PLAY_TIMES_FREE;
    @ApiField(note = "快速作战-每日额外购买次数")
    public static int BUY_PLAY_TIMES_EXT;
    @ApiField(note = "快速作战-快速作战可以获得的挂机时间（分钟）")
    public static int REWARD_TIME;
    @ApiField(note = "快速作战-额外购买的元宝消耗")
    private static List<Integer> M1_COST_LIST;

    @ApiField(note = "挂机演示怪物生命伸缩", description = "默认1.0倍")
    public static double DEMO_PLAY_SCALE_HP;
    @ApiField(note = "挂机演示怪物攻击伸缩", description = "默认1.0倍")
    public static double DEMO_PLAY_SCALE_ATT;
    @ApiField(note = "挂机演示怪物防御伸缩", description = "默认1.0倍")
    public static double DEMO_PLAY_SCALE_DEF;

    @ApiField(note = "0关时挂机队伍经验收益（每分钟）")
    private static long EXP_HANG;
    @ApiField(note = "0关时挂机英雄经验收益（每分钟）")
    private static int HERO_EXP_HANG;
    @ApiField(note = "0关时挂机队伍金币收益（每分钟）")
    private static int M0_HANG;
    @ApiField(note = "0关时挂机银币收益（每分钟）")
    private static int SILVER_HANG;

    @ApiField(note = "第零关的冒险推图配置")
    public static AdventureCombatRow ZERO_ROW;

    public static void initialize() {

        //快速作战-每天免费挑战次数
        PLAY_TIMES_FREE = GDParamTool.getInt(8801, 1);
        //快速作战-每日额外购买次数
        BUY_PLAY_TIMES_EXT = GDParamTool.getInt(8802, 3);
        //快速作战-快速作战可以获得的挂机时间
        REWARD_TIME = GDParamTool.getInt(8803, 120);
        //快速作战-额外购买的元宝消耗
        M1_COST_LIST = new ArrayList<>();

        // The cost text is split on #, so 50#100#200 becomes [50, 100, 200]. A piece that is not a
        // number makes parseInt throw NumberFormatException out of initialize.
        String[] m2a = GDParamTool.getString(8804, "50#100#200").split("#");
        for (String m2 : m2a) {
            M1_COST_LIST.add(Integer.parseInt(m2));
        }

        DEMO_PLAY_SCALE_HP = GDParamTool.getDouble(8805, 1.0);
        DEMO_PLAY_SCALE_ATT = GDParamTool.getDouble(8806, 1.0);
        DEMO_PLAY_SCALE_DEF = GDParamTool.getDouble(8807, 1.0);

        // Only buildRow reads these four private idle yields.
        EXP_HANG = GDParamTool.getLong(8808, 10L);
        HERO_EXP_HANG = GDParamTool.getInt(8809, 25);
        M0_HANG = GDParamTool.getInt(8810, 200);
        SILVER_HANG = GDParamTool.getInt(8811, 10);

        // Must come after the four idle reads above, because buildRow copies those values into
        // ZERO_ROW.
        buildRow();
    }

    /**
     * boughtTime indexes the ladder from 0, and any count at or past the last index pays the last
     * price. With [50, 100, 200], a count of 0 gives 50, 1 gives 100, and both 2 and 5 give 200. A
     * negative count, or a list that is null or empty, costs 0.
     */
    public static int getM1Cost(int boughtTime) {
        if (M1_COST_LIST == null || M1_COST_LIST.size() == 0) {
            //没有配置
            return 0;
        }
        if (boughtTime < 0) {
            return 0;
        }

        if (boughtTime >= M1_COST_LIST.size() - 1) {
            return M1_COST_LIST.get(M1_COST_LIST.size() - 1);
        }
        return M1_COST_LIST.get(boughtTime);
    }

    private static void buildRow() {
        // Builds a stand-alone stage zero row with id 0 that carries only the four idle yields.
        // All its other fields keep their defaults.
        ZERO_ROW = new AdventureCombatRow();
        ZERO_ROW.id = 0;
        ZERO_ROW.expHang = EXP_HANG;
        ZERO_ROW.heroExpHang = HERO_EXP_HANG;
        ZERO_ROW.m0Hang = M0_HANG;
        ZERO_ROW.silverHang = SILVER_HANG;
    }
}
