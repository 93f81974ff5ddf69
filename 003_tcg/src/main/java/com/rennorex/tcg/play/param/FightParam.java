/*
 * Carries the setup for one fight and applies it through two hooks. It holds one FightSideParam
 * per side, a scene fighter per team created on demand, monster hp rates and the helper aid
 * heroes. onFightBegin applies hp inheritance, then monster hp rates, then reloads the hero list,
 * then appends skills. onRoundFirst applies skill cooldown inheritance, registers any scene
 * fighters and casts their skills. Subclasses override the hooks and handleSide to add their own
 * handling.
 */
package com.rennorex.tcg.play.param;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.friend.aid.HeroAidPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.fighter.SceneFighter;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSituation;
import com.rennorex.tcg.play.part.TeamVS;
import com.rennorex.tcg.play.proce.action.SkillDirect;
import com.rennorex.tcg.play.proce.move.MoveCtx;
import com.rennorex.tcg.play.proce.play.PlayCtx;
import com.rennorex.tcg.play.proce.round.RoundCtx;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 开启战斗时的参数
 */
public class FightParam {
    public FightSideParam sideA;
    public FightSideParam sideB;
    public FightParam() {
        this.sideA = new FightSideParam();
        this.sideB = new FightSideParam();
    }
    private SceneFighter sceneA;
    private SceneFighter sceneB;

    /**
     * team must be 1 or 2. Any other value makes getScene return null, and this call then throws
     * NullPointerException.
     */
    public FightParam addSceneSkillId(int skillId, byte team) {
        this.getScene(team).getSkillList().add(Game.config.hero.skill.get(skillId));
        return this;
    }

    /**
     * Each scene is created on its first request with its team and fixed pid, and later calls
     * return the same instance.
     */
    public SceneFighter getScene(byte team) {
        if (team == 1) {
            if (sceneA == null) {
                sceneA = new SceneFighter();
                sceneA.team = team;
                sceneA.setPid(PlayEnum.Pid.SCENE_A);
            }
            return sceneA;
        } else if (team == 2) {
            if (sceneB == null) {
                sceneB = new SceneFighter();
                sceneB.team = team;
                sceneB.setPid(PlayEnum.Pid.SCENE_B);
            }
            return sceneB;
        }
        return null;
    }

    @ApiField(note = "当前关卡怪物血量比例继承", description = "Map<怪物的英雄模板ID，当前血量百分比>, 如果该map为null，则表示怪物满血状态", keyClass = Integer.class, valueClass = Double.class)
    public Map<Integer, Double> monsterHpRateExtend;

    private List<HeroAidPO> aidList = new ArrayList<>();

    /**
     * Null or unavailable aids are dropped; the method returns this so calls can be chained.
     */
    public FightParam addAid(HeroAidPO aid) {
        if (aid != null && aid.available()) {
            this.aidList.add(aid);
        }
        return this;
    }

    /**
     * Returns the first enabled aid whose hero id matches. StringUtils.equals treats two nulls as
     * equal, so a null id matches an aid hero with a null _idHex.
     */
    public HeroPO getAidHero(String heroIdHex) {
        for (HeroAidPO aid : aidList) {
            if (!aid.enabled) {
                continue;
            }
            if (StringUtils.equals(aid.hero._idHex, heroIdHex)) {
                return aid.hero;
            }
        }
        return null;
    }

    /**
     * 对双方做额外处理，默认不做处理
     */
    public void handleSide(FightSide sideA, FightSide sideB) {
    }

    public void onFightBegin(PlayCtx play) {
        // Hp inheritance runs before the monster rates, so a monster rate for a team b hero
        // overrides an inherited value.
        if (sideA.hpExtend != null) {
            sideA.hpExtend.handleTeam(play.teamVS.a);
        }
        if (sideB.hpExtend != null) {
            sideB.hpExtend.handleTeam(play.teamVS.b);
        }
        // Rates are keyed by heroTid, so all monsters sharing a template get the same rate.
        // Example: hpTotal 5000 at rate 0.4 sets hpCur to 2000, and rate 0 leaves the monster
        // marked dead.
        if (monsterHpRateExtend != null) {
            play.teamVS.b.heros.forEach(fighter -> {
                Double rate = monsterHpRateExtend.get(fighter.heroTid);
                if (rate != null) {
                    fighter.attr.self.hpCur(fighter.attr.total().hpTotal() * rate);
                    fighter.checkDead();
                }
            });
        }
        // The hero list is reloaded after both hp steps and before any skill appends.
        play.teamVS.loadHeroList(false);
        if (sideA.skillAppend != null) {
            sideA.skillAppend.handleTeam(play.teamVS.a);
        }
        if (sideB.skillAppend != null) {
            sideB.skillAppend.handleTeam(play.teamVS.b);
        }
    }

    public void onRoundFirst(RoundCtx round) {
        TeamVS teamVS = round.play.teamVS;

        /** 技能CD继承 */
        if (sideA.skillCDExtend != null) {
            sideA.skillCDExtend.handleTeam(teamVS.a);
        }
        if (sideB.skillCDExtend != null) {
            sideB.skillCDExtend.handleTeam(teamVS.b);
        }

        /** 场景 */
        if (sceneA != null) {
            // Scenes are registered only if they were created, which happens through
            // addSceneSkillId or getScene.
            round.play.reg(sceneA);
        }
        if (sceneB != null) {
            round.play.reg(sceneB);
        }
        // Team 1's scene casts before team 2's.
        useSceneSkill(round, sceneA);
        useSceneSkill(round, sceneB);
    }

    /**
     * 发动场景技能
     */
    private void useSceneSkill(RoundCtx round, SceneFighter scene) {
        if (scene == null) {
            return;
        }
        // One situation is built per scene and shared by every skill it casts.
        FightSituation situation = FightSituation.build(scene, round.play.teamVS);
        for (HeroSkillRow skr : scene.getSkillList()) {
            {
                // Each skill gets its own move under the scene's pid and is cast as an active
                // skill.
                MoveCtx move = new MoveCtx(round, scene.getPid());
                move.situation = situation;
                move.skr = skr;
                SkillDirect.some(move, PlayEnum.ActionType.SKILL_ACTIVE, skr, null);
            }
        }
    }
}
