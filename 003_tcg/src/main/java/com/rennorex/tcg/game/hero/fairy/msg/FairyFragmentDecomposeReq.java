/*
 * Converts fairy fragments into rewards. It removes num fragments of template tid from the
 * fragment store, then grants the fragment row's return reward scaled by num. Removal comes first,
 * so a failed removal grants nothing.
 */
package com.rennorex.tcg.game.hero.fairy.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.item.fairy.row.FairyFragmentRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1, a = 5, b = 411, from = 0, to = 2,
        title = "仙器碎片分解 の 请求 ",
        hasContent = true
)
@MsgInputData(
        type = FairyFragmentDecomposeReq.Req.class
)
public class FairyFragmentDecomposeReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.cur.op.setOperation(23030);
        EcResult r = master.fairyFragment.removeItem(req.tid, req.num, null);
        // The operation must also be cleared on this early return, because the clear at the end is
        // skipped.
        if (!r.ok()) {
            master.cur.op.clearOperation();
            Game.common.notice.message( master, r.getErrormsg());
            return;
        }
        FairyFragmentRow row = Game.config.fairy.fragment.get(req.tid);
        // If the fragment has no config row, the fragments stay removed and no reward or dialog
        // follows.
        if (row != null) {
            // The copied return reward is scaled by num through multiply before it is granted and
            // shown.
            MixRes reward = row.returnReward.copy().multiply(req.num);
            reward.add(master);
            Game.common.notice.dialogReward( master, reward);
        }
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "仙器碎片分解 の 请求参数")
    public static class Req {

        @ApiField(note = "仙器碎片id", description = "")
        public int tid;

        @ApiField(note = "分解的数量", description = "")
        public int num;

    }
}
