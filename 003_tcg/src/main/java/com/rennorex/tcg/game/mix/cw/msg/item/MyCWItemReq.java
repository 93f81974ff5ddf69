/*
 * Answers a request for the player's special item data by running the item refresh check and then
 * calling noticeUpdate.
 */
package com.rennorex.tcg.game.mix.cw.msg.item;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 50000, b = 11, from = 2, to = 0, title = "特殊道具数据 の 请求", hasContent = true)
public class MyCWItemReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        // The refresh check runs first, so any change it makes is already in place when
        // noticeUpdate runs.
        master.mix.cw.item.checkRefresh();
        master.mix.cw.item.noticeUpdate();
    }

}
