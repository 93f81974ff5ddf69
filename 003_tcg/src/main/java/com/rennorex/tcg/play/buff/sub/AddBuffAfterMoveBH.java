/*
 * After a move by the buff owner, rolls each configured entry on its own and tries to add each
 * winning buff to the owner. All additions are grouped under one new BUFF action. Entries come
 * from the "Buff添加" list, which SplitParser turns into Item rows.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;

import java.util.List;

/**
 * 招式结束后可能增加BUFF
 */
public class AddBuffAfterMoveBH extends BuffHandler {

    private List<AddBuffAfterMoveBH.Item> buffList;

    @Override
    public void parse(String code) {
        LocationSearch ls = new LocationSearch(code);
        String listStr = ls.get("Buff添加");
        if (null != listStr) {
            this.buffList = SplitParser.parse(AddBuffAfterMoveBH.Item.class, listStr);
        }
    }

    public static class Item {
        @SplitParse(defaultValue = "-1", note = "buffID")
        public int buffId;

        /**
         * Value passed to XT.chance; 10000 when the entry leaves it out.
         */
        @SplitParse(order = 1, defaultValue = "10000", note = "添加概率")
        public int chance;

        @Override
        public String toString() {
            return "buffid:" + buffId + ",chance:" + chance;
        }
    }

    @Override
    public void onOtherMoveDone(MoveCtx move, Fighter moveFighter) {
        // 非自己释放则返回
        if (this.buff.owner.getPid() != moveFighter.getPid()) {
            return;
        }

        // Moves whose skill row has type 2 never trigger the rolls.
        if (2 == move.skr.type) {
            return;
        }

        if (null != this.buffList) {
            boolean isAdd = false;

            // Actions built here come from the owner and this buff's tid.
            ActionCtx action = new ActionCtx(move, PlayEnum.ActionType.BUFF, this.buff.owner.getPid(), this.buff.tid, null);

            for (AddBuffAfterMoveBH.Item item : this.buffList) {
                if (XT.chance(item.chance)) {
                    isAdd = true;
                    this.buff.owner.buff.tryAdd(action, move.situation.caster, item.buffId);
                }
            }

            // The action is queued on the move only when at least one roll succeeded, so a move
            // with no successful rolls queues nothing.
            if (isAdd) {
                action.move.addAction(action);
            }
        }
    }
}
