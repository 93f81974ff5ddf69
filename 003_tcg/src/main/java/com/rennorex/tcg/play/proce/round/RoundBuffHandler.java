/*
 * Drives buff timing for a round. onReset calls onRoundReset on every hero's buffs. onBegin and
 * onEnd run the same sequence with phase 0 and 2. First a TIME action is added, then each buff on
 * side a and then side b tries to fire into an action shared by its tid. After that every hero's
 * buff round index is updated with the time action, and then invalid buffs are removed.
 */
package com.rennorex.tcg.play.proce.round;

import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.debug.FLog;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.part.FightSituation;
import com.rennorex.tcg.play.part.TeamVS;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoundBuffHandler {

    private RoundCtx round;

    public RoundBuffHandler(RoundCtx round) {
        this.round = round;
    }

    public void onReset(TeamVS teamVS) {
        for (Fighter fighter : teamVS.heroList) {
            fighter.buff.buffs(buff -> buff.onRoundReset());
        }
    }

    public void onBegin(TeamVS teamVS) {
        useAndClean(teamVS, (byte) 0);
    }

    public void onEnd(TeamVS teamVS) {
        useAndClean(teamVS, (byte) 2);
    }

    private void useAndClean(TeamVS teamVS, byte phase) {
        // 时光流逝的行动
        ActionCtx timeAction = new ActionCtx(new MoveCtx(round, PlayEnum.Pid.TIME), PlayEnum.ActionType.TIME, PlayEnum.Pid.TIME, 0, null);
        // The time action is added before any buff action, so it comes first among this phase's
        // entries in the round's action list.
        round.addAction(timeAction);

        // 下面的是某个buff到时计算逻辑
        handleSideBuffUse(teamVS, teamVS.a.heros, phase);
        // Side a's buffs all try before side b's.
        handleSideBuffUse(teamVS, teamVS.b.heros, phase);

        for (Fighter fighter : teamVS.heroList) {
            // Runs only after both sides' buffs have had their tryUse call for this phase.
            fighter.buff.updateCurRoundIndex(timeAction, phase);
        }

        // 在时间流逝后移除失效的buff
        for (Fighter fighter : teamVS.heroList) {
            // A separate loop, so removal starts only after every fighter's round index has been
            // updated.
            fighter.buff.removeInvalid();
        }

        FLog.log(80, "时光流逝 ", timeAction.po);
    }

    private void handleSideBuffUse(TeamVS teamVS, List<? extends Fighter> fighterList, byte phase) {
        // The map is per call, so one tid gets one action per side: two side-a heroes with tid 5
        // share an action, but a side-b tid 5 buff gets another.
        Map<Integer, ActionCtx> map = new HashMap<>();
        for (Fighter fighter : fighterList) {
            fighter.buff.buffs(buff -> {
                // 同一种buff共用一个行动
                ActionCtx action = map.get(buff.tid);
                if (action == null) {
                    MoveCtx move = new MoveCtx(round, PlayEnum.Pid.BUFF);
                    action = new ActionCtx(move, PlayEnum.ActionType.BUFF, PlayEnum.Pid.BUFF, buff.tid, null);
                    round.addAction(action);
                    map.put(buff.tid, action);
                }
                // The shared action's situation is overwritten before each tryUse, so each buff
                // fires with its own owner as caster.
                FightSituation situation = FightSituation.build(buff.owner, teamVS);
                action.move.situation = situation;
                action.situation = situation;
                buff.tryUse(action, phase);
            });
        }
    }
}
