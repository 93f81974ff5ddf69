/*
 * Outgoing message carrying one cycle mall activity's state, including its items and purchase
 * counts. CycleMallPO.noticeUpdate sends it after a purchase or a daily reset.
 */
package com.rennorex.tcg.game.activity.cycle.mall.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.mall.po.CycleMallPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 单个循环商城数据 の 更新
 */
@MsgDef(codec = 1, a = 1025, b = 2, from = 2, to = 0, title = "单个循环商城数据 の 更新", hasContent = true)
public class CycleMallDataResp extends GameMsgOutput {

    /** 单个循环商城 */
    @ApiField(note = "单个循环商城")
    public CycleMallPO mall;

    public CycleMallDataResp(CycleMallPO mall) {
        this.mall = mall;
    }

    @Override
    public String toString() {
        return "CycleMallDataResp(" +
                "mall=" + mall +
                ')';
    }
}
