/*
 * Decides whether a master may skip a fight for a funcId. A null master is refused. Function 1090
 * needs a minimum player level, and 33000 and 34000 need a minimum total number of challenges in
 * their own module; any other funcId is allowed.
 */
package com.rennorex.tcg.game.fight;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDArena;
import com.rennorex.tcg.game.config.d.GDCrossBoss;
import com.rennorex.tcg.game.config.d.GDCrossPvp;
import com.rennorex.tcg.game.master.po.MasterPO;

public class FightSkipCheck {

    public static EcResult allow(MasterPO master, int funcId) {
        EcResult r = new EcResult();
        if (master == null) { return r.fail(LangUtil.tts(80263, "不允许跳过")); }
        // 对应功能做特殊处理
        if (1090 == funcId) {
            // Uses >=, so a player exactly at the configured level may skip.
            if (master.grow.level >= GDArena.SKIP_FIGHT_LEVEL) {
                return r.success();
            } else {
                return r.fail(LangUtil.tts(80239, "玩家{}级才可跳过战斗", GDArena.SKIP_FIGHT_LEVEL));
            }
        } else if (33000 == funcId) {
            // Counts total challenges, so reaching the configured number exactly is enough.
            if (master.pvp.crossPvp.getTotalChallengeTimes() >= GDCrossPvp.SKIP_CHALLENGE_TIMES) {
                return r.success();
            } else {
                return r.fail(LangUtil.tts(80264, "挑战次数满{}次以后才可以跳过", GDCrossPvp.SKIP_CHALLENGE_TIMES));
            }
        } else if (34000 == funcId) {
            if (master.farm.crossBoss.getTotalChallengeTimes() >= GDCrossBoss.SKIP_CHALLENGE_TIMES) {
                return r.success();
            } else {
                return r.fail(LangUtil.tts(80264, "挑战次数满{}次以后才可以跳过", GDCrossBoss.SKIP_CHALLENGE_TIMES));
            }
        } else {
            // Any funcId without its own rule is always allowed to skip.
            return r.success();
        }
    }
}
