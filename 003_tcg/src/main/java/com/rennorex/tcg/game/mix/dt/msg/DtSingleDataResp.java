/*
 * Reply that carries the player's single-server object itself: the constructor stores the
 * reference to master.mix.dtSingle, so what goes out is that object's state when it is encoded,
 * not a copy made at construction.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.dt.po.MyDtSinglePO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * dt-用户请求当前单服数据 回复
 */
@MsgDef(a = 40000, b = DtMsg.SINGLE_DATA_RESP, from = 2, to = 0, title = "我的洞天福地单服数据 の 返回", hasContent = true, codec = 1)
public class DtSingleDataResp extends GameMsgOutput {

    @ApiField(note = "我的【洞天福地】单服数据")
    public MyDtSinglePO data;

    public DtSingleDataResp(final MasterPO master) {

        data = master.mix.dtSingle;
    }
}
