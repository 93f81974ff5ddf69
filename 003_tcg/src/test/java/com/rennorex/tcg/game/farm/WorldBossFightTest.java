/*
 * Runs one world boss fight through Game.fight with an empty game config and a hand-built master,
 * then forces its result and checks that the boss part's fighting flag is cleared. Only the master
 * parts a fight reads are created, by reflection. The master has one hero placed in a position for
 * function 14200, the funcId a WorldBossFbFTC reports, and the boss side is a PlaySide holding one
 * hero.
 */
package com.rennorex.tcg.game.farm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.MyActivityPO;
import com.rennorex.tcg.game.activity.cycle.MyCycleActivityPO;
import com.rennorex.tcg.game.activity.cycle.worldboss.WorldBossFbFTC;
import com.rennorex.tcg.game.activity.cycle.worldboss.po.WorldBossActivityPO;
import com.rennorex.tcg.game.activity.cycle.worldboss.po.WorldBossFbPO;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.farm.worldboss.row.WorldBossLevelRow;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.part.FightSideBuilder;
import com.rennorex.tcg.play.part.PlaySide;
import com.rennorex.tcg.sa.SrvEnv;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A world boss fight run by the fight manager: once its result is handled, the boss part may
 * fight again.
 */
class WorldBossFightTest {

    @Test
    void fightResultClearsFighting() throws Exception {
        // No workbook lies there, so every table loads empty, as on a server without game data.
        EExcel.fileGetter = name -> new File("target/no-workbooks", name);
        // This is called after fileGetter is replaced, so the tables are looked up in the
        // directory that holds no workbooks.
        Game.config.initialize();
        Game.env = new SrvEnv();

        MasterPO master = new MasterPO();
        master.genId();
        // The parts a fight reads; the others need a started server.
        for (String name : new String[]{"heros", "fight", "artifact", "profile", "history", "totem", "guild",
                "show", "res", "power", "vip", "yoke", "status"}) {
            // getField finds only public fields, so each listed name must be a public field of
            // MasterPO; its declared type is built with its no-argument constructor and cast to
            // MPO.
            Field field = MasterPO.class.getField(name);
            MPO part = (MPO) field.getType().getConstructor().newInstance();
            field.set(master, part);
            // Each part is set on the master first and then initialized with it.
            part.initialize(master);
        }
        master.activity = new MyActivityPO();
        master.activity.cycle = new MyCycleActivityPO();
        // The activity, cycle and worldBoss chain is built by hand to reach fb, which is
        // initialized with the master like the other parts.
        master.activity.cycle.worldBoss = new WorldBossActivityPO();
        WorldBossFbPO fb = new WorldBossFbPO();
        master.activity.cycle.worldBoss.fb = fb;
        fb.initialize(master);

        HeroPO hero = new HeroPO(master, 101901);
        master.heros.getList().add(hero);
        PositionPO position = new PositionPO();
        // 14200 ties this position to the same function id the context reports below.
        position.applyTo = 14200;
        // The hero is placed by its hex id at slot 1.
        position.addHero(hero._idHex, (byte) 1);
        master.fight.positions.add(position);
        PlaySide boss = new PlaySide();
        // The boss hero has a null master, and grids is an empty list.
        boss.hs = new ArrayList<>(List.of(new HeroPO(null, 101901)));
        boss.grids = new ArrayList<>();

        // A fresh WorldBossLevelRow with its default values is the level the context gets.
        WorldBossFbFTC context = new WorldBossFbFTC(master, new WorldBossLevelRow());
        assertEquals(14200, context.funcId);
        // The boss PlaySide becomes side 2 of the fight; start must return an ok result before any
        // result can be handled.
        assertTrue(Game.fight.start(context, master, FightSideBuilder.createByPS((byte) 2, boss), null).ok());
        // As WorldBossFbPO.challenge does once its fight has started.
        fb.fighting = true;

        // Forces a result for function 14200 with true; the fb part must then no longer be
        // fighting.
        Game.fight.handleResultForce(master, 14200, true);
        assertFalse(fb.fighting);
    }
}
