/*
 * Fills a player record with generated stats, currencies, items and heroes, and builds a random
 * five-hero lineup. update sets a random level, large wallet balances and fixed item, equipment
 * and hero grants. It also resets adventure progress and free arena challenges, and records the
 * player in the level ranking once the level is set. Only the robot profile depends on isRobot;
 * every other change applies either way. updatePosition picks heroes from config rows marked real
 * and gmProducible, adds them, submits them as lineup 1001 and commits every owned hero to three
 * aid slots. Each call repeats all grants.
 */
package com.rennorex.tcg.game.util;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

/**
 * 机器人工具
 * 数值，道具，阵容配置
 */
public class RobotUtils {

    public static void update(MasterPO master, boolean isRobot) {

        // 机器人资料
        if (isRobot)
            master.profile.robotProfile();
        // 机器人等级 1-120级
         master.grow.level = 1 + (int) (200 * Math.random() * 0.6);
        // These three values exceed the int range and need the L suffix; the other balances use a
        // nine-digit value.
        master.wallet.m0 = 999999999999L;
        master.wallet.m1 = 999999999999L;
        master.wallet.heroExp = 999999999999L;
        master.wallet.friendship = 999999999;
        master.wallet.heroAsh = 999999999;
        master.wallet.crystal = 999999999;

        master.wallet.p0 = 999999999;
        master.wallet.p1 = 999999999;
        master.wallet.p2 = 999999999;
        master.wallet.p3 = 999999999;
        master.wallet.p4 = 999999999;

        //重置冒险进度
        master.farm.adventure.combatIdPassed = 0;
        //重置pvp次数限制
        master.pvp.arena.challengeFreeTimes = 9999999;
        //补充用户必要道具
        master.props.addItem(100001, 5000000, null);
        master.props.addItem(100025, 5000, null);
        master.props.addItem(100005, 5000, null);
        master.props.addItem(100006, 5000, null);
        master.props.addItem(100002, 50000, null);
        master.props.addItem(100003, 50000, null);
        master.props.addItem(100004, 50000, null);
        master.props.addItem(100008, 50000, null);

        master.props.addItem(100023, 10000, null);

        //装备道具
        master.equips.addItem(19000116, 100, null);
        master.equips.addItem(19000216, 100, null);
        master.equips.addItem(19000316, 100, null);
        master.equips.addItem(19000416, 100, null);
        master.equips.addItem(90000000, 10, null);

        //固定机器人英雄
        master.heros.addItem(new HeroPO(master, 101606), null);
        master.heros.addItem(new HeroPO(master, 101806), null);
        master.heros.addItem(new HeroPO(master, 102006), null);
        master.heros.addItem(new HeroPO(master, 301506), null);
        master.heros.addItem(new HeroPO(master, 302006), null);

        //每次更新时记录等级排行
        Game.rank.level.record(master);
    }

    public static void updatePosition(MasterPO master) {
        PositionPO position = new PositionPO();
        position.applyTo = 1001;
        List<HeroBaseRow> availableList = new ArrayList<HeroBaseRow>();
        for (HeroBaseRow hbr : Game.config.hero.base.getList())
            if (hbr.real && hbr.gmProducible)
                availableList.add(hbr);
        int size = availableList.size();
        for (int i = 1; i <= 5; i++) {
            // Each of the five picks is independent, so one row can be chosen more than once; an
            // empty availableList makes get(0) throw.
            HeroBaseRow hbr = availableList.get((int) (Math.random() * size));
            HeroPO hero = buildHero(master, hbr.id);
            master.heros.addItem(hero, null);
            // Grid positions run 1 to 5, one per pick.
            position.addHero(hero._idHex, (byte) i);
        }
        //更新阵容
        master.fight.action.updatePosition(position);
        //把所有英雄配置到三个助战位置
        for (HeroPO hero : master.heros.list) {
            master.friend.aid.commit(1000, hero._idHex);
            master.friend.aid.commit(1120, hero._idHex);
            master.friend.aid.commit(1100, hero._idHex);
        }
    }

    // 创建一个随机英雄
    private static HeroPO buildHero(MasterPO master, int tid) {
        HeroPO h = new HeroPO(master, tid);
        // Casting a value below 1 always gives grade 0, and level lands in 0 to 499.
        h.grade = (int) ((1 * Math.random()));
        h.level = (int) ((500 * Math.random()));
        return h;

    }

}
