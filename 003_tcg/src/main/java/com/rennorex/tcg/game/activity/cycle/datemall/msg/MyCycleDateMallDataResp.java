/*
 * Outbound message carrying a player's whole cycle mall state, that is, the map of open mall
 * activities. MyCycleDateMallPO.noticeUpdate sends it when the open activity set changes and
 * sending is requested.
 */
package com.rennorex.tcg.game.activity.cycle.datemall.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.datemall.po.MyCycleDateMallPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 1032,
        b = 1,
        from = 2,
        to = 0,
        title = "我的循环商城数据 の 返回",
        hasContent = true
)
public class MyCycleDateMallDataResp extends GameMsgOutput {
    @ApiField(note = "循环商城")
    public MyCycleDateMallPO cycleDateMall;

    /**
     * Holds a reference to the player's live mall container, so the message shows its state at the
     * time it is serialized.
     */
    public MyCycleDateMallDataResp(MasterPO masterPO) {
        this.cycleDateMall = masterPO.activity.cycle.cycleDateMall;
    }

    @Override
    public String toString() {
        return "MyCycleDateMallDataResp(cycleDateMall=" + cycleDateMall + ")";
    }
}
