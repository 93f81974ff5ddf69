/*
 * Outbound message carrying one mall activity's state, including its commodity list with purchase
 * counts. CycleDateMallPO.noticeUpdate sends it after a purchase or a daily reset.
 */
package com.rennorex.tcg.game.activity.cycle.datemall.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.datemall.po.CycleDateMallPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 1032,
        b = 2,
        from = 2,
        to = 0,
        title = "单个循环商城数据 の 更新",
        hasContent = true
)
public class CycleDateMallDataResp extends GameMsgOutput {
    @ApiField(note = "单个循环商城")
    public CycleDateMallPO mall;

    public CycleDateMallDataResp(CycleDateMallPO mall) {
        this.mall = mall;
    }

    @Override
    public String toString() {
        return "CycleDateMallDataResp(mall=" + mall + ")";
    }
}
