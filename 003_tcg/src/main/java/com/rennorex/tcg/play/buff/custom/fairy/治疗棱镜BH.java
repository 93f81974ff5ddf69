/*
 * onOwnerAddBuff checks, in this order: the incoming buff's caster has type 1, randNum is above 0,
 * the buff is not marked isReflect, it carries a GDBuff.Tag control tag, uses remain, and
 * XT.chance passes. It then re-adds the same buff tid, marked isReflect and with the owner as
 * caster, to the living fighters of getTeam(owner, false) chosen through XT.randomPick.
 */
package com.rennorex.tcg.play.buff.custom.fairy;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.d.GDBuff;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffParam;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 受到英雄施加的控制buff时，按概率将其反射给随机的敌方存活英雄
 */
@ApiClass(note = "女娲仙器技能")
public class 治疗棱镜BH extends BuffHandler {
    private int chance;
    private int maxTimes;
    private int randNum;
    /**
     * Counts triggers; reaching maxTimes turns this buff off.
     */
    private int curTimes = 0;


    @Override
    public void afterInitialize() {
        LocationSearch args = buff.tpl.scriptArgs;
        chance = args.getInt("chance", 0);
        maxTimes = args.getInt("作用次数", 0);
        randNum = args.getInt("随机数量", 0);
    }

    @Override
    public void onOwnerAddBuff(ActionCtx action, Buff otherBuff) {
        if (otherBuff.caster.type != 1) {
            return;
        }
        if (randNum <= 0) {
            return;
        }
        // The isReflect flag set on copies below makes this check stop a copy from being reflected
        // again.
        if (otherBuff.isReflect) {
            return;
        }
        List<String> controlTagList = Arrays.asList(GDBuff.Tag.getControlTags());
        boolean isControlBuff = false;
        for (String tag : controlTagList) {
            if (otherBuff.containTag(tag)) {
                isControlBuff = true;
                break;
            }
        }
        if (!isControlBuff) return;

        // maxTimes defaults to 0, and in that case this check stops every reflection.
        if (curTimes >= maxTimes) return;

        if (!XT.chance(chance)) {
            return;
        }
        List<HeroFighter> randList = new ArrayList<>();
        randList.addAll(action.situation.getTeam(buff.owner, false));
        Iterator<HeroFighter> iter = randList.iterator();
        while (iter.hasNext()) {
            HeroFighter hf = iter.next();
            // Dead fighters are removed from the copy in randList, so the situation's own team
            // list is left as it was.
            if (hf.dead) iter.remove();
        }
        randList = XT.randomPick(randList, randNum, false);

        BuffParam param = new BuffParam();
        param.isReflect = true;
        for (HeroFighter hf : randList) {
            hf.buff.tryAdd(action, buff.owner, otherBuff.tid, param);
        }
        curTimes++;
        // curTimes counts triggers, not copies: with maxTimes 2 the buff is turned off by
        // validSet(action, false, 2) right after the second trigger, whatever randNum is.
        if (curTimes >= maxTimes)
            buff.validSet(action, false, (byte) 2);
    }
}
