/*
 * Three hooks share one configured skill-id list. handleOutput adds addAttr to the target side of
 * an effect from a listed skill when the target's hp rate is at or below hpRate. After a listed
 * skill, afterMoveSkill chooses up to randNum fighters from the situation's weTeam, putting those
 * with a control tag first, and turns off their control-tagged buffs under a new BUFF action. In
 * phase 2 on odd rounds, use tries addBuffId on the living fighter of getTeam(owner, true) with
 * the lowest ctrlAnti.
 */
package com.rennorex.tcg.play.buff.custom.fairy;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.d.GDBuff;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ApiClass(note = "女娲仙器技能")
public class 棱镜之光BH extends BuffHandler {
    private List<Integer> skillList;
    private double hpRate;
    private FightAttr addAttr;
    private int randNum;
    private int addBuffId;

    @Override
    public void afterInitialize() {
        LocationSearch args = buff.tpl.scriptArgs;
        String arr = args.get("生效技能ID");
        if (null != arr) skillList = StrTools.strArr2intList(arr.split("#"));
        hpRate = args.getDouble("生命低于", 0);

        arr = args.get("属性添加");
        if (null != arr) addAttr = new FightAttr(arr);
        randNum = args.getInt("随机数量", 0);
        addBuffId = args.getInt("Buff添加", 0);
    }

    @Override
    public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
        if (null != skillList && skillList.contains(effect.skr.id) && null != addAttr) {
            // hpCurRate is compared directly with the configured value, e.g. hpRate 0.3 applies at
            // 30% hp or less; the default 0 applies only at a rate of 0 or below.
            if (target.attr.total().hpCurRate() <= hpRate) {
                effect.targetAttrExt.add(addAttr);
            }
        }

        return super.handleOutput(action, effect, target);
    }

    @Override
    public void afterMoveSkill(MoveCtx move, Fighter moveFighter) {
        if (randNum <= 0) return;

        if (null == skillList) return;

        if (!skillList.contains(move.skr.id)) {
            return;
        }

        // The control tags from GDBuff.Tag serve twice: to split fighters into the two lists and
        // to choose which buffs to turn off.
        List<String> controlTagList = Arrays.asList(GDBuff.Tag.getControlTags());


        List<Fighter> controlList = new ArrayList<>();
        List<Fighter> unControlList = new ArrayList<>();

        for (Fighter f : move.situation.weTeam) {
            // The moving fighter is held back here and only added later, when the controlled
            // fighters do not fill randNum.
            if (f.getPid() == moveFighter.getPid()) continue;
            if (f.dead) continue;
            if (f.buff.containTag(controlTagList)) {
                controlList.add(f);
            } else {
                unControlList.add(f);
            }
        }

        List<Fighter> randList = new ArrayList<>();
        // Example: randNum 2 with 3 controlled fighters takes 2 of them via XT.randomPick. With 1
        // controlled fighter, that fighter is taken, then the mover if it is controlled, and the
        // remainder comes from unControlList.
        if (controlList.size() >= randNum) {
            randList = XT.randomPick(controlList, randNum, false);
        } else {
            randList.addAll(controlList);
            if (moveFighter.buff.containTag(controlTagList)) {
                randList.add(moveFighter);
            } else {
                unControlList.add(moveFighter);
            }
            // The mover joins unControlList when it has no control tag, so it can be chosen as
            // filler.
            if (randList.size() < randNum) {
                randList.addAll(XT.randomPick(unControlList, randNum - randList.size(), false));
            }
        }

        // The removals below run under a separate action of type BUFF, added to the move's round.
        ActionCtx action = new ActionCtx(move, PlayEnum.ActionType.BUFF, buff.pid, buff.tid, null);
        move.round.addAction(action);

        for (Fighter f : randList) {
            for (String tag : controlTagList) {
                // Each tag is scanned on its own, so a buff carrying several control tags may
                // receive validSet more than once.
                f.buff.buffs(bf -> {
                    if (bf.containTag(tag))
                        bf.validSet(action, false, (byte) 3);
                });
            }
        }
    }

    @Override
    public boolean use(ActionCtx action, byte phase) {
        if (phase != 2) {
            return false;
        }

        // Even round indexes stop here; only odd ones such as 1 and 3 go on.
        if (action.round.index % 2 == 0) {
            return false;
        }

        Fighter target = null;
        for (Fighter f : action.situation.getTeam(buff.owner, true)) {
            if (f.alive()) {
                if (null == target) {
                    target = f;
                } else {
                    // Strict less-than keeps the earlier fighter when ctrlAnti values tie.
                    if (f.attr.total().ctrlAnti() < target.attr.total().ctrlAnti()) {
                        target = f;
                    }
                }
            }
        }
        if (null != target) {
            target.buff.tryAdd(action, buff.owner, addBuffId, null);
        }
        // Returns true on odd phase-2 rounds even when no living fighter was found.
        return true;
    }
}
