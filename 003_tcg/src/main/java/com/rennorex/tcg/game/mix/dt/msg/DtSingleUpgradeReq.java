/*
 * Runs a single-server reward upgrade with GDOperation.DT_SINGLE_UPGRADE set as the current
 * operation only during handleUpgrade. On success it records participation under GDFunc.DTFD and
 * sends the new level. On failure it neither records nor replies.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

/**
 * dt-用户单服奖励升级 请求
 */
@MsgDef(a = 40000, b = DtMsg.SINGLE_UPGRADE_REQ, from = 0, to = 2, title = "洞天福地单服 奖励升级 の 请求", hasContent = true, codec = 1)
public class DtSingleUpgradeReq extends GameMsgInput {
    @Override
    public void handle(final Msg msg, final MasterPO master) {

        master.cur.op.setOperation(GDOperation.DT_SINGLE_UPGRADE);
        final EcResult result = master.mix.dtSingle.handleUpgrade(master);
        master.cur.op.clearOperation();

        if (result.ok()) {
            SA.stat.participate.record(master, GDFunc.DTFD);
            new DtSingleUpgradeResp(master).sendNow(master);
        }
    }
}
