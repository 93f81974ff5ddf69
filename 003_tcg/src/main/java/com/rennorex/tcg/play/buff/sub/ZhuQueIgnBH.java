/*
 * Removes itself once any other fighter finishes a move. It builds a BUFF action for that move,
 * adds it to the move's round, and then removes this buff by its pid under that action.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;

@ApiClass(note = "免疫朱雀")
public class ZhuQueIgnBH extends BuffHandler {

    @Override
    public void onOtherMoveDone(MoveCtx move, Fighter moveFighter) {
        // 其他角色行动结束后移除该buff
        ActionCtx action = new ActionCtx(move, PlayEnum.ActionType.BUFF, buff.pid, buff.tid, null);
        // The action is added to the round before removeBuff, so the removal runs under an action
        // that is already attached to the round.
        move.round.addAction(action);
        buff.owner.buff.removeBuff(action, buff.pid);
    }
}
