/*
 * Debug admin menu under the "英雄" heading that changes a player's heroes directly. It registers
 * four commands. One lifts every owned hero to the highest grade found in config for its proto.
 * One runs the hero-summon handler a number of times after enlarging hero capacity. One clears the
 * player's summon-mode records. One fires the summon broadcast repeatedly for a fixed hero row.
 */
package com.rennorex.tcg.game.admin.menu.hero;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.bag.msg.hero.HeroInitResp;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.util.ref.IntRef;

public class HeroMenu extends MenuSetup {

    public HeroMenu() {
        super("英雄");

        // For each hero, scan every grade row and keep the largest grade whose protoId equals the
        // hero's base protoId; with grades 1, 3 and 5 the hero ends at 5, and with no match it
        // ends at 0.
        reg("英雄全升最高阶", 0, "嘟嘟嘟", (master, params) -> {
            master.heros.list.forEach(hero -> {
                IntRef maxGrade = new IntRef(0);
                Game.config.hero.grade.list.forEach(t -> {
                    HeroBaseRow baseTpl = Game.config.hero.base.get(hero.tid);
                    if (t.protoId == baseTpl.protoId && t.grade > maxGrade.v) {
                        maxGrade.v = t.grade;
                    }
                });
                hero.grade = maxGrade.v;
            });
            Game.common.notice.message(master, "都是最高阶的了!");

            // Resends the full hero list so the client sees the new grades.
            new HeroInitResp(master).sendNow(master);
        });

        reg("英雄召唤", 2, "【参数1】召唤类型,【参数2】执行次数", (master, params) -> {
            int tid = toInt(params, 0, 6);
            int times = toInt(params, 1, 1);
            // Capacity grows by 10 per summon before any summon runs, so times=3 adds 30 slots.
            master.heros.capacity += 10 * times;
            for (int i = 0; i < times; i++) {
                Game.res.heroCall.handleCall(master, tid);
            }
        });

        reg("重置英雄召唤次数", 0, "", (master, params) -> {
            master.res.heroCall.callModeMap.clear();
            Game.common.notice.message(master, "重置成功!");
        });

        reg("模拟英雄召唤广播", 1, "【参数1】广播次数", (master, params) -> {
            int times = toInt(params, 0, 1);
            HeroBaseRow hbr = Game.config.hero.base.get(301801);
            for (int i = 0; i < times; i++) {
                Game.common.notice.lampHandler.heroCall(master, hbr);
            }
        });
    }

}
