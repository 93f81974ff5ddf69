/*
 * Outgoing message carrying the player's whole cycle mall container, with every open activity's
 * mall. MyCycleMallPO.noticeUpdate sends it after the set of open activities changes.
 */
package com.rennorex.tcg.game.activity.cycle.mall.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.mall.po.MyCycleMallPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 我的循环商城数据 の 返回
 */
@MsgDef(codec = 1, a = 1025, b = 1, from = 2, to = 0, title = "我的循环商城数据 の 返回", hasContent = true)
public class MyCycleMallDataResp extends GameMsgOutput {

    /** 循环商城 */
    @ApiField(note = "循环商城")
    public MyCycleMallPO cycleMall;


    public MyCycleMallDataResp(MasterPO master) {
        this.cycleMall = master.activity.cycle.cycleMall;
    }

    @Override
    public String toString() {
        return "MyCycleMallDataResp(" +
                "cycleMall=" + cycleMall +
                ')';
    }
}
