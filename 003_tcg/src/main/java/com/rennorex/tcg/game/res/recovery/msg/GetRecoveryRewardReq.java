/*
 * Handles the client request to claim recovered resources. It decodes the JSON body into Req and
 * marks operation 27000 on the current master. It then calls MyRecoveryPO.getReward with the
 * function id and type, clears the operation, and shows the result to the player as a notice
 * message.
 */
package com.rennorex.tcg.game.res.recovery.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1, a = 37, b = 2, from = 0, to = 2, title = "找回资源 の 请求 ",
    hasContent = true
)
@MsgInputData(type = GetRecoveryRewardReq.Req.class)
public class GetRecoveryRewardReq extends GameMsgInput {

    @Override
    public void handle(Msg rawMsg, MasterPO mPo) {
        Req req = (Req) rawMsg.jsonValue(Req.class);
        // The operation marker covers only the getReward call; it is cleared before the notice is
        // sent.
        mPo.cur.op.setOperation(27000);

        EcResult r = mPo.res.recovery.getReward(req.funcId, req.type);
        mPo.cur.op.clearOperation();

        Game.common.notice.message(mPo, r, true);
    }

    @ApiClass(note = "找回资源 の 请求参数")
    public static class Req {

        @ApiField(note = "功能ID", description = "")
        public int funcId;

        /**
         * Any value other than 1 or 2 makes getReward fail with the unknown-type message, and it
         * spends nothing.
         */
        @ApiField(note = "找回类型", description = "1免费 2付费")
        public byte type;

    }
}
