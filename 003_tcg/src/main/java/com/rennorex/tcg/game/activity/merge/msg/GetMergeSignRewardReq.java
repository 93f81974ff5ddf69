/*
 * Handles a claim for the merge sign-in reward, and the request carries no fields. The operation
 * marker is set before sign.getReward and cleared after it. Only a failed result is reported back
 * as a message.
 */
package com.rennorex.tcg.game.activity.merge.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 领取合服签到奖励
 */
@MsgDef(codec = 1, a = 1102, b = 41, from = 0, to = 2, title = "领取合服签到奖励 の 请求", hasContent = true)
public class GetMergeSignRewardReq extends GameMsgInput {

    @Override public void handle(Msg msg, MasterPO master) {
        master.cur.op.setOperation(GDOperation.MEERGE_SIGN_REWARD);
        EcResult r = master.activity.merge.sign.getReward();
        master.cur.op.clearOperation();

        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
        }
    }
}
