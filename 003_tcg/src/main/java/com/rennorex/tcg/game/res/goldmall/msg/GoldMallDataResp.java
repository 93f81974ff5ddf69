/*
 * Outgoing message that carries the whole GoldMallPO. GoldMallPO.noticeUpdate builds it, so it
 * holds the last refresh time and the purchase count of each box.
 */
package com.rennorex.tcg.game.res.goldmall.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.res.goldmall.po.GoldMallPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 15, b = 2, from = 2, to = 0, hasContent = true, title = "金币商店数据 の 返回")
public class GoldMallDataResp extends GameMsgOutput {
    @ApiField(note = "金币商店数据")
    public GoldMallPO data;

    public GoldMallDataResp(GoldMallPO data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GoldMallDataResp(data=" + data + ")";
    }
}
