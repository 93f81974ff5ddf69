/*
 * Outgoing reply that carries the player's skin mall activity record. The record is read from the
 * player's cycle activity data when the reply is constructed.
 */
package com.rennorex.tcg.game.activity.cycle.skinmall.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.skinmall.SkinMallActivityPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1, a = 1018, b = 1,
        from = 2, to = 0,
        title = "我的限时皮肤商店数据 の 返回 ", hasContent = true
)
public class SkinMallActivityResp extends GameMsgOutput {
    public SkinMallActivityResp(MasterPO master) {
        // This stores a reference to the player's record, so a null master or null activity chain
        // throws here, before anything is sent.
        this.skinMall = master.activity.cycle.skinMall;
    }

    @ApiField(note = "我的限时皮肤商店数据")
    public SkinMallActivityPO skinMall;

    @Override
    public String toString() {
        return "SkinMallActivityResp(skinMall=" + this.skinMall + ")";
    }
}
