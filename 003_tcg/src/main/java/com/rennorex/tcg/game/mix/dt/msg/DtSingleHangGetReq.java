/*
 * Claims the single-server hang reward with GDOperation.DT_SINGLE_HANG_GET set as the current
 * operation for the span of getHangReward. A reward dialog is shown only when the result is
 * non-null and non-empty. The handler always ends with dtSingle.noticeUpdate, even when nothing
 * was claimed.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(a = 40000, b = DtMsg.SINGLE_HANG_GET_REQ, from = 0, to = 2, title = "洞天福地单服 挂机奖励领取 の 请求", hasContent = false, codec = 1)
public class DtSingleHangGetReq extends GameMsgInput {
    @Override
    public void handle(final Msg msg, final MasterPO master) {
        master.cur.op.setOperation(GDOperation.DT_SINGLE_HANG_GET);
        final MixRes rwd = master.mix.dtSingle.getHangReward();
        if (rwd != null && !rwd.isEmpty()) {
            Game.common.notice.dialogReward(master, rwd);
        }
        master.cur.op.clearOperation();
        master.mix.dtSingle.noticeUpdate();
    }
}
