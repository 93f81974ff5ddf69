/*
 * Reply that carries the player's cross-server object master.mix.dtCross by reference, so the data
 * sent is that object's state when it is encoded rather than a snapshot taken in the constructor.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.dt.po.MyDtCrossPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * dt-用户请求我的跨服数据 回复
 */
@MsgDef(a = 40000, b = DtMsg.MY_CROSS_DATA_RESP, from = 2, to = 0, title = "我的洞天福地跨服数据 の 返回", hasContent = true, codec = 1)
public class MyDtCrossDataResp extends GameMsgOutput {

    @ApiField(note = "我的洞天福地跨服数据")
    public MyDtCrossPO data;

    public MyDtCrossDataResp(final MasterPO master) {
        data = master.mix.dtCross;
    }
}
