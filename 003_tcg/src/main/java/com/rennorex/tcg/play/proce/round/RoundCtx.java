/*
 * Runs one round of a play; begin, ing and end are meant to be called in that order. begin
 * registers the round, resets and fires buffs, runs passive skills in the first round, then lets
 * artifacts act. ing repeatedly picks the fastest remaining hero and lets it act, until every hero
 * has been picked or the fight is over. end runs the team end hooks, buffs and artifacts. All
 * produced actions reach po.actionList through addAction.
 */
package com.rennorex.tcg.play.proce.round;

import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.debug.FLog;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.param.FightParam;
import com.rennorex.tcg.play.part.FightSituation;
import com.rennorex.tcg.play.part.TeamVS;
import com.rennorex.tcg.play.proce.CtxDetail;
import com.rennorex.tcg.play.proce.PlayTools;
import com.rennorex.tcg.play.proce.TmpStat;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;
import com.rennorex.tcg.play.proce.play.PlayCtx;
import com.rennorex.tcg.play.skill.SkillSelector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class RoundCtx {

    /**
     * Passive skills are handled only in the round with this index.
     */
    public static final int INDEX_FIRST = 1;

    public static final int SPEED_ADD_BASE = 100000;

    public RoundPO po = new RoundPO();
    public PlayCtx play;
    public int index;

    // 回合级的buff与法宝处理器
    public RoundBuffHandler buff;
    public RoundArtifactHandler artifact;

    public TmpStat stat;

    /**
     * One CtxDetail per pid, created lazily by getDetail and reused for the rest of the round.
     */
    private Map<Integer, CtxDetail> detailMap = new HashMap<>();

    // 选择英雄前加过临时属性的英雄及其属性
    private HeroFighter tempAttrHero;
    private String tempAttrStr;

    /**
     * The first call for a pid stores a new detail; later calls return that same object.
     */
    public CtxDetail getDetail(int pid) {
        CtxDetail detail = detailMap.get(pid);
        if (detail == null) {
            detail = new CtxDetail(null);
            detailMap.put(pid, detail);
        }
        return detail;
    }

    public RoundCtx(PlayCtx play, int index) {
        this.buff = new RoundBuffHandler(this);
        this.artifact = new RoundArtifactHandler(this);
        this.play = play;
        this.index = index;
        this.stat = new TmpStat(null);
    }


    public void begin() {
        TeamVS teamVS = play.teamVS;
        FightParam param = play.param;

        // The round is registered with the play before any action is added.
        play.addRound(this);

        FLog.log(99, "\n\n=================【第" + index + "回合】==================\n");

        buff.onReset(teamVS);
        teamVS.onRoundBegin();

        if (INDEX_FIRST == index) {
            // With a FightParam, onRoundFirst runs first, and then each side's passives can be
            // disabled; without one, both sides' passives always run.
            if (param != null) {
                param.onRoundFirst(this);

                // 第一回合处理被动技能
                if (!param.sideA.passiveSkillDisabled) {
                    handlePassiveSkill(teamVS.a.heros);
                }
                if (!param.sideB.passiveSkillDisabled) {
                    handlePassiveSkill(teamVS.b.heros);
                }
            } else {
                handlePassiveSkill(teamVS.a.heros);
                handlePassiveSkill(teamVS.b.heros);
            }
        }

        // Start-phase buffs run before artifacts, and the ROUND_BEG action is added after both.
        buff.onBegin(teamVS);

        // 法宝导演
        artifact.onBegin(teamVS);

        ActionCtx timeAction = new ActionCtx(new MoveCtx(this, PlayEnum.Pid.ROUND_BEG), PlayEnum.ActionType.ROUND_BEG, PlayEnum.Pid.ROUND_BEG, 0, null);
        addAction(timeAction);
    }


    public void ing() {


        TeamVS teamVS = play.teamVS;


        FLog.log(40, "\n【本回合已开始】全员状态：\n", teamVS);
        // 新建一个new的list，避免修改teamVS中heros中的顺序
        LinkedList<HeroFighter> hfs = new LinkedList<>();
        // Every hero is picked at most once per round, because removeFirst takes it out of this
        // copy.
        hfs.addAll(teamVS.heroList);

        int moveOrder = 0;
        int moveOrderA = 0;
        int moveOrderB = 0;
        while (hfs.size() > 0 && !teamVS.isOver()) {
            // Re-sorted each pass because earlier moves can change speeds or kill heroes.
            sortBySpeed(hfs);

            dealBeforeSelectHero(hfs); // 加临时属性后按速度从大到小排序

            HeroFighter f = hfs.removeFirst();

            dealAfterSelectHero(f);

            // moveOrder counts every pick, even heroes that end up unable to act. moveOrderTeam
            // counts picks per team: picks A, B, A give the second A hero order 3 and orderTeam 2.
            moveOrder += 1;
            int moveOrderTeam;
            if (f.team == 1) {
                moveOrderA += 1;
                moveOrderTeam = moveOrderA;
            } else {
                moveOrderB += 1;
                moveOrderTeam = moveOrderB;
            }


            FightSituation situation = FightSituation.build(f, teamVS);


            // beforeMove handlers run for every picked hero, whether or not it can act.
            f.buff.handles(h -> h.beforeMove());

            // 先检查本英雄是否能行动，再选择技能
            if (situation.caster.actionable(index)) {
                HeroSkillRow skr = SkillSelector.select(situation.caster, index);
                if (skr != null) {
                    MoveCtx move = new MoveCtx(this, situation.caster.getPid());

                    move.order = moveOrder;
                    move.orderTeam = moveOrderTeam;

                    __h_move__(move, PlayEnum.ActionType.SKILL_ACTIVE, skr, f);
                    // The back action is added after the actions the move produced.
                    addAction(PlayTools.backAction(move, f));
                } else {
                    FLog.log(60, "skr=null 本回合无法行动了(通常是因为被禁锢了)");
                }
            } else {
                FLog.log(60, "actionable=false 本回合无法行动(死亡等其他原因)");
                // select is still called here, and its result is discarded.
                SkillSelector.select(situation.caster, index);
            }
        }


    }

    public void end() {
        TeamVS teamVS = play.teamVS;


        // 【回合结束时】
        teamVS.onRoundEnd();

        buff.onEnd(teamVS);

        // 法宝导演
        artifact.onEnd(teamVS);

        FLog.log(40, "\n【本回合已结束】全员状态：\n", teamVS);
    }


    /**
     * Walks the heroes in current speed order, skipping the dead. The first hero with an active
     * skill that is off cooldown, unlocked and has a non-blank roundTempAddAttrStr gets that
     * attribute added to its round attrs. The hero and string are recorded for removal after the
     * pick, and the list is sorted again. Only one hero is boosted per pick.
     */
    private void dealBeforeSelectHero(LinkedList<HeroFighter> hfs) {
        // 【选择英雄之前时】
        for (HeroFighter hf : hfs) {
            if (hf.dead) {
                continue;
            }

            List<HeroSkillRow> cdOK = new ArrayList<>();
            for (HeroSkillRow s : hf.skill.active) {
                // A skill with unlockRound 3 qualifies only from round 3 on.
                if (hf.cd.available(s.id, index) && index >= s.unlockRound) {
                    cdOK.add(s);
                }
            }

            boolean added = false;
            for (HeroSkillRow row : cdOK) {
                if (StringUtils.isNotBlank(row.roundTempAddAttrStr)) {
                    hf.attr.round.add(new FightAttr(row.roundTempAddAttrStr));
                    tempAttrHero = hf;
                    tempAttrStr = row.roundTempAddAttrStr;

                    // 只为第一个满足条件的英雄加一次临时属性
                    added = true;
                    break;
                }
            }
            if (added) {
                break;
            }
        }

        sortBySpeed(hfs);
    }


    /**
     * Subtracts the temporary attribute added before the pick once a fighter has been
     * chosen.
     */
    private void dealAfterSelectHero(HeroFighter hf) {
        if (tempAttrHero != null) {
            // Parses the same string again to undo the boost, then clears the fields so the next
            // pick starts unboosted.
            tempAttrHero.attr.round.subtract(new FightAttr(tempAttrStr));
            tempAttrHero = null;
            tempAttrStr = null;
        }
    }


    /**
     * Sorts by total speed, highest first. Ties on one team put the lower pos first, and ties
     * across teams put the lower team number first: at equal speed, team 1 pos 2 goes before team
     * 2 pos 0.
     */
    public void sortBySpeed(List<HeroFighter> hfs) {
        hfs.sort((f1, f2) -> {
            double s1 = f1.attr.total().speedTotal();
            double s2 = f2.attr.total().speedTotal();
            double ds = s1 - s2;
            if (ds > 0) {
                return -1;
            } else if (ds < 0) {
                return 1;
            } else {
                if (f1.team == f2.team) {
                    return f1.pos > f2.pos ? 1 : -1;
                } else {
                    return f1.team > f2.team ? 1 : -1;
                }
            }
        });
    }

    // 处理被动技 相当于玩家在进行出招，统一规则进行
    private void handlePassiveSkill(List<HeroFighter> hfs) {

        hfs.forEach(f -> {
            // Sorts the hero's passive list in place by usePriority, highest first. All passives
            // of one hero share one MoveCtx.
            f.skill.passive.sort(Comparator.comparingInt(s -> -s.usePriority));
            MoveCtx move = new MoveCtx(this, f.getPid());
            f.skill.passive.forEach(skr -> {
                // Passives marked useOnlyPvp are skipped when the play is not PvP.
                if (!play.isPvp() && skr.useOnlyPvp) {
                    return;
                }
                __h_move__(move, PlayEnum.ActionType.SKILL_POSITIVE, skr, f);
                FLog.log(80, "【被动技能】", f.name(), " 使用了 ", skr.name);
            });
        });
    }


    private void __h_move__(MoveCtx move, byte actionType, HeroSkillRow skr, Fighter actor) {
        // A fresh situation is built for the actor on every call, so each skill sees the current
        // state.
        FightSituation situation = FightSituation.build(actor, play.teamVS);
        move.situation = situation;
        move.skr = skr;
        move.run(actionType, null, false);
    }


    public void addAction(ActionCtx action) {
        // 把计算中产生的行动添到本回合结果中
        this.po.actionList.add(action.po);
    }
}
