/*
 * Answers a gold shop data request, which has no body, by running checkRefresh and then
 * noticeUpdate. Because of this order, a refresh that is due has already reset the purchase counts
 * before the data is sent.
 */
package com.rennorex.tcg.game.res.goldmall.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 15, b = 1, from = 0, to = 2, hasContent = false, title = "金币商店数据 の 请求")
public class GoldMallDataReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {

        master.res.goldMall.checkRefresh();

        master.res.goldMall.noticeUpdate();
    }

    @Override
    public String toString() {
        return "GoldMallDataReq()";
    }
}
