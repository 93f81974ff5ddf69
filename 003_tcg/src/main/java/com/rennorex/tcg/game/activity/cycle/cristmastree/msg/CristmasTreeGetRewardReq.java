/*
 * Claims a Christmas-tree reward for one slot id. The operation tag CRISTMAS_TREE_REWARD is set
 * around getReward and then cleared. A failed result is shown to the player as a notice; on
 * success this handler sends nothing.
 */
package com.rennorex.tcg.game.activity.cycle.cristmastree.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1053, b = 3, from = 0, to = 2, title = "领取圣诞树奖励 の 请求 ", hasContent = false)
@MsgInputData(type = CristmasTreeGetRewardReq.Req.class)
public class CristmasTreeGetRewardReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO masterPO) {
        Req req = msg.jsonValue(Req.class);

        masterPO.cur.op.setOperation(GDOperation.CRISTMAS_TREE_REWARD);

        EcResult r = masterPO.activity.cycle.cristmasTree.getReward(req.tid);

        // Cleared before any notice, so the tag covers only the getReward call.
        masterPO.cur.op.clearOperation();

        if (!r.ok()) {
            Game.common.notice.message(masterPO, r.getErrormsg());
        }
    }

    @ApiClass(note = "圣诞树奖励请求参数")
    public static class Req {

        /**
         * Passed straight to getReward with no check here.
         */
        @ApiField(note = "栏位id")
        public int tid;

    }

}
