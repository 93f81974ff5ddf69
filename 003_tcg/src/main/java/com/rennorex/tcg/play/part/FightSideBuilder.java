/*
 * Static factories that build a FightSide in five ways: from a side-instance config row, the same
 * with a forced hero level, from one given hero and fighter, from a master's saved formation, and
 * from a stored PlaySide. Most paths fill ps with heroes, grids, an artifact, a master snapshot
 * and a computed power value, and ft with the fighters built from those heroes. createByMaster
 * reports failures through EcResult messages, while the config paths log and return null.
 * getDefault caches the side built from side instance 1.
 */
package com.rennorex.tcg.play.part;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.artifact.po.ArtifactItemPO;
import com.rennorex.tcg.game.common.power.ArtifactPowerFactor;
import com.rennorex.tcg.game.common.power.MasterPowerFactor;
import com.rennorex.tcg.game.config.ins.InstanceArtifactRow;
import com.rennorex.tcg.game.config.ins.InstanceHeroRow;
import com.rennorex.tcg.game.config.ins.InstanceSideRow;
import com.rennorex.tcg.game.fight.my.HeroGrid;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.util.PowerCalc;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.game.util.base.ListTools;
import com.rennorex.tcg.play.bg.SideBg;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.param.FightParam;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 队伍动态数据创建者
 */
public class FightSideBuilder {
    private FightSideBuilder() {
    }

    private static Logger logger = LoggerFactory.getLogger(FightSideBuilder.class);
    /**
     * Static cache for getDefault; it is set once on the first successful build.
     */
    private static FightSide defaultSide;

    /**
     * 按一方实例配置创建一方
     *
     * @param team 敌我团队(1/2)
     * @return 创建的一方，找不到配置时返回null
     */
    public static FightSide createBySideInstance(byte team, int sideInsId) {
        FightSide side = new FightSide(team);
        // Config-built sides are CPU sides, which FightSide.isRobot reports.
        side.ps.unreal = true;
        //一方实例配置
        InstanceSideRow sideInsTpl = Game.config.instance.side.get(sideInsId);
        if (sideInsTpl == null) {
            logger.error("找不到一方实例配置teamInstanceId={}", sideInsId);
            // A missing row is only logged, so callers must check for null.
            return null;
        } else {
            InstanceArtifactRow artifactTpl = Game.config.instance.artifact.get(sideInsTpl.artifactInsId);
            if (artifactTpl != null && artifactTpl.item != null) {
                side.ft.artifact = artifactTpl.item.buildFighter(team);
                side.ps.artifact = artifactTpl.item.copy();
            }

            //按实例ID读取主将快照
            side.ps.ms = new MasterSnapshotPO().readByInstanceId(sideInsTpl.msInsId);
            side.ps.positionTid = sideInsTpl.positionTid;

            side.ps.hs = new ArrayList<>();
            side.ps.grids = new ArrayList<>();

            // With no hero list, the loop below does nothing and the side has no heroes.
            if (sideInsTpl.heroParamList == null) {
                sideInsTpl.heroParamList = new ArrayList<>();
                logger.error("sideInsTpl.heroParamList==null");
            }
            for (InstanceSideRow.HeroParam param : sideInsTpl.heroParamList) {
                // A missing hero row is logged and skipped. The hs, grids and ft entries are only
                // added together in the found branch, so they stay in step.
                InstanceHeroRow heroInsTpl = Game.config.instance.hero.get(param.insTid);
                if (heroInsTpl != null) {
                    HeroPO hero = heroInsTpl.buildHero(side.ps.ms);
                    side.ps.hs.add(hero);
                    // The grid records the hero's slot under its _idHex, the same key getPos uses
                    // in createByPS.
                    side.ps.grids.add(new HeroGrid(param.pos, hero._idHex));
                    HeroFighter hf = hero.buildFighter();
                    hf.name = heroInsTpl.name;
                    side.ft.addHero(hf, param.pos);
                } else {
                    logger.error("一方实例中sideInsId={}"
                            + "的配置里，英雄实例ID={}不存在对应的配置", sideInsId, param.insTid);
                }
            }
            // Power is computed only after every hero has been added, from the master factor, the
            // artifact factor and the full hero list.
            MasterPowerFactor mpf = new MasterPowerFactor(side.ps.ms);
            side.ps.ms.power
                    = PowerCalc.calc(
                    mpf,
                    new ArtifactPowerFactor(side.ps.artifact),
                    side.ps.hs
            );
            // A null master is passed, since config sides have no MasterPO.
            side.ps.bg = new SideBg().readFrom(null, side.ps.hs);
            return side;
        }
    }

    /**
     * Same steps as createBySideInstance, except that each hero is built with
     * buildHeroWithCustomizeLevel at the given level.
     */
    public static FightSide createBySideInstanceWithCustomizeLevel(byte team, int sideInsId, int level) {
        FightSide side = new FightSide(team);
        side.ps.unreal = true;
        //一方实例配置
        InstanceSideRow sideInsTpl = Game.config.instance.side.get(sideInsId);
        if (sideInsTpl == null) {
            logger.error("找不到一方实例配置teamInstanceId={}", sideInsId);
            return null;
        } else {
            InstanceArtifactRow artifactTpl = Game.config.instance.artifact.get(sideInsTpl.artifactInsId);
            if (artifactTpl != null && artifactTpl.item != null) {
                side.ft.artifact = artifactTpl.item.buildFighter(team);
                side.ps.artifact = artifactTpl.item.copy();
            }

            //按实例ID读取主将快照
            side.ps.ms = new MasterSnapshotPO().readByInstanceId(sideInsTpl.msInsId);
            side.ps.positionTid = sideInsTpl.positionTid;

            side.ps.hs = new ArrayList<>();
            side.ps.grids = new ArrayList<>();

            if (sideInsTpl.heroParamList == null) {
                sideInsTpl.heroParamList = new ArrayList<>();
                logger.error("sideInsTpl.heroParamList==null");
            }
            for (InstanceSideRow.HeroParam param : sideInsTpl.heroParamList) {
                InstanceHeroRow heroInsTpl = Game.config.instance.hero.get(param.insTid);
                if (heroInsTpl != null) {
                    HeroPO hero = heroInsTpl.buildHeroWithCustomizeLevel(side.ps.ms, level);
                    side.ps.hs.add(hero);
                    side.ps.grids.add(new HeroGrid(param.pos, hero._idHex));
                    HeroFighter hf = hero.buildFighter();
                    hf.name = heroInsTpl.name;
                    side.ft.addHero(hf, param.pos);
                } else {
                    logger.error("一方实例中sideInsId={}"
                            + "的配置里，英雄实例ID={}不存在对应的配置", sideInsId, param.insTid);
                }
            }
            MasterPowerFactor mpf = new MasterPowerFactor(side.ps.ms);
            side.ps.ms.power
                    = PowerCalc.calc(
                    mpf,
                    new ArtifactPowerFactor(side.ps.artifact),
                    side.ps.hs
            );
            side.ps.bg = new SideBg().readFrom(null, side.ps.hs);
            return side;
        }
    }

    /**
     * 用单个英雄创建一方
     *
     * @param team    团队(1/2)
     * @param hero    英雄
     * @param fighter 战斗英雄
     * @param pos     站位
     */
    public static FightSide createByHeroFighter(byte team, HeroPO hero, HeroFighter fighter, byte pos) {
        FightSide side = new FightSide(team);
        // The given fighter is used as is, not rebuilt from hero. The snapshot below is a new
        // MasterSnapshotPO, and ps.artifact is never set here, so power uses whatever the PlaySide
        // holds by default.
        side.ft.addHero(fighter, pos);

        side.ps.unreal = true;

        side.ps.hs = new ArrayList<>();
        side.ps.hs.add(hero.copy());

        side.ps.ms = new MasterSnapshotPO();
        MasterPowerFactor mpf = new MasterPowerFactor(side.ps.ms);
        side.ps.ms.power
                = PowerCalc.calc(
                mpf,
                new ArtifactPowerFactor(side.ps.artifact),
                side.ps.hs
        );
        side.ps.bg = new SideBg().readFrom(null, side.ps.hs);
        return side;
    }

    /**
     * @return 按主将阵法创建的一方
     */
    public static EcResult<FightSide> createByMaster(byte team, MasterPO master, int applyTo, FightParam param) {
        EcResult<FightSide> r = new EcResult<>();
        FightSide side = new FightSide(team);
        //团队的位置信息
        PositionPO position = master.fight.getPosition(applyTo);
        // Returns a failure when the master has no formation for applyTo.
        if (position == null) {
            return r.fail("请先设置阵法");
        } else {
            side.ps.positionTid = position.tid;
            // Grids are cloned element by element with HeroGrid::copy before the empty check.
            side.ps.grids = ListTools.cloneList(position.grids, HeroGrid::copy);

            if (position.grids.isEmpty()) {
                return r.fail("至少选择一个英雄上阵");
            }
            position.grids.forEach((g) -> {
                // Each hero is looked up in order: the master's own heroes, then the aid heroes in
                // param, then, only when applyTo is 5100, the maze record's aid heroes.
                HeroPO hero = master.heros.getItem(g._idHex);
                //自己没有时，从参数的援助英雄里找
                if (hero == null && param != null) {
                    hero = param.getAidHero(g._idHex);
                }

                if (hero == null && applyTo == 5100) {
                    hero = master.farm.maze.record.searchAidHero(g._idHex);
                }

                // Grids whose hero is never found are skipped, so hs and ft can hold fewer heroes
                // than grids.
                if (hero != null) {
                    hero.initialize(master);

                    //放入复本，不改动主将的英雄数据
                    side.ps.hs.add(hero.copy());

                    HeroFighter hf = hero.buildFighter();
                    side.ft.addHero(hf, g.pos);
                }
            });
            // Fails when no grid resolved to a hero, even though grids was not empty.
            if (side.ps.hs.isEmpty()) {
                return r.fail("可以被上阵的英雄数不足1个，无法展开战斗");
            }
            ArtifactItemPO artifactItem = master.artifact.getItem(position.artifactTid);
            if (artifactItem != null) {
                side.ft.artifact = artifactItem.buildFighter(team);
                side.ps.artifact = artifactItem.copy();
            }

            // Power is computed even when artifactItem is null, and the snapshot is then built
            // from the master together with that power.
            ArtifactPowerFactor apf = new ArtifactPowerFactor(artifactItem);
            MasterPowerFactor mpf = new MasterPowerFactor(master);
            long power
                    = PowerCalc.calc(
                    mpf,
                    apf,
                    side.ps.hs
            );
            side.ps.ms = new MasterSnapshotPO(master, power);

            // The sa flag is taken from master.cur.
            side.sa = master.cur.sa;

            side.ps.bg = new SideBg().readFrom(master, side.ps.hs);
            r.setData(side);
            return r.success();
        }
    }

    /**
     * Rebuilds the live fighters from a stored PlaySide. The given ps object becomes side.ps, and
     * a new FightTeam replaces the one made by the constructor.
     */
    public static FightSide createByPS(byte team, PlaySide ps) {
        FightSide side = new FightSide(team);
        side.ps = ps;
        side.ft = new FightTeam(team);

        if (!XT.isBlank(ps.hs)) {
            //创建队伍角色结构
            ps.hs.forEach((hero) -> {
                hero.initialize(null);
                // Each hero is initialized without a master, and its slot comes from ps.grids
                // through getPos.
                side.ft.addHero(hero.buildFighter(), getPos(ps.grids, hero._idHex));
            });
        }

        if (ps.artifact != null) {
            // The artifact fighter is built from a new ArtifactItemPO read from ps.artifact.
            ArtifactItemPO artifactItem = new ArtifactItemPO();
            artifactItem.readFrom(ps.artifact);
            side.ft.artifact = artifactItem.buildFighter(team);
        }

        return side;
    }

    /**
     * Returns the pos of the first grid whose _idHex matches, or 1 when none does. For example,
     * with grids (4,"a") and (7,"b"), "b" gives 7 and "c" gives 1.
     */
    private static byte getPos(List<HeroGrid> gridList, String heroIdHex) {
        for (HeroGrid g : gridList) {
            if (StringUtils.equals(g._idHex, heroIdHex)) {
                return g.pos;
            }
        }
        return 1;
    }

    /**
     * Built once and cached. Each call gets its own copy, stamped with the team it passes, and a
     * failed build returns null and is tried again next time.
     */
    public static FightSide getDefault(byte team) {
        // The cached side is built with the first caller's team; updateTeam then sets each copy to
        // the team the caller asked for.
        if (defaultSide == null) {
            defaultSide = FightSideBuilder.createBySideInstance(team, 1);
            if (defaultSide == null) {
                return null;
            }
        }
        FightSide side = defaultSide.copy();
        side.ft.updateTeam(team);
        return side;
    }
}
