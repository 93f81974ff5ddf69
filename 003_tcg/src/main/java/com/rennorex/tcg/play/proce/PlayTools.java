/*
 * Static helpers used while a fight step runs. They scan an action's result list for strikes, emit
 * buff announcements, build back actions and test whether any fighter in a list is alive. An
 * announcement either creates a new BUFF_ANNOUNCE ActionCtx appended to the move's round, or
 * attaches a BuffAnnounceResult to an action the caller already holds.
 */
package com.rennorex.tcg.play.proce;

import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;
import com.rennorex.tcg.play.result.ActionResult;
import com.rennorex.tcg.play.result.BuffAnnounceResult;

import java.util.List;

/**
 * 战斗工具类
 *
 */
public class PlayTools {

    /**
     * Returns true only if some result for the target's pid reports a strike. An action with no
     * results yet returns false.
     */
    public static boolean hasBeenStrike(ActionCtx action, Fighter target) {
        if (action.po.resultList == null) {
            return false;
        }
        for (ActionResult r : action.po.resultList) {
            if (r.pid == target.getPid() && r.hasBeenStrike()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasStrikeInAction(ActionCtx action) {
        if (XT.isBlank(action.po.resultList)) {
            return false;
        }
        for (ActionResult r : action.po.resultList) {
            if (r.hasBeenStrike()) {
                return true;
            }
        }
        return false;
    }

    public static void announceBuff(MoveCtx move, Buff buff, int announceEvent, Fighter announceAt) {
        announceBuff(move, buff, announceEvent, announceAt.getPid());
    }

    /**
     * Skips buffs whose template does not ask for an announcement. Otherwise it records a separate
     * action whose actor is the buff's own pid and whose tid is the buff's tid, with the
     * announced-at pid held in the result.
     */
    public static void announceBuff(MoveCtx move, Buff buff, int announceEvent, int announceAtPid) {
        if (!buff.tpl.needAnnounce) {
            return;
        }
        ActionCtx action = new ActionCtx(move, PlayEnum.ActionType.BUFF_ANNOUNCE, buff.pid, buff.tid, null);
        BuffAnnounceResult result = new BuffAnnounceResult().pidSet(announceAtPid).buffTidSet(buff.tid).eventSet(announceEvent);
        action.addResult(result);
        move.round.addAction(action);
    }

    /**
     * Unlike the Buff overloads, this one has no needAnnounce check, so it always adds an action
     * to the round; it works from ids alone.
     */
    public static void announceBuff(MoveCtx move, int actorPid, int buffTid, int announceEvent, int announceAtPid) {
        ActionCtx action = new ActionCtx(move, PlayEnum.ActionType.BUFF_ANNOUNCE, actorPid, buffTid, null);
        BuffAnnounceResult result = new BuffAnnounceResult().pidSet(announceAtPid).buffTidSet(buffTid).eventSet(announceEvent);
        action.addResult(result);
        move.round.addAction(action);
    }

    /**
     * 将buff播报结果加入已有的行动
     */
    public static void announceBuff(ActionCtx action, Buff buff, int announceEvent, int announceAtPid) {
        // Nothing is added to the action when the buff template does not ask for an announcement.
        if (!buff.tpl.needAnnounce) {
            return;
        }
        BuffAnnounceResult result = new BuffAnnounceResult().pidSet(announceAtPid).buffTidSet(buff.tid).eventSet(announceEvent);
        action.addResult(result);
    }

    /**
     * 反行
     */
    public static ActionCtx backAction(MoveCtx move, Fighter actor) {
        // The BACK action carries tid 0 and no targets, and the ActionCtx constructor gives it the
        // BACK play time. It is only built here, not added to any round.
        return new ActionCtx(move, PlayEnum.ActionType.BACK, actor.getPid(), 0, null);
    }

    /**
     * 检查列表里是否还有活着的
     */
    public static boolean someoneAlive(List<? extends Fighter> targets) {
        // A null or empty list counts as nobody alive.
        if (targets == null || targets.size() == 0) {
            return false;
        }
        for(Fighter f : targets){
            if(f.alive()){
                return true;
            }
        }
        return false;
    }
    
}
