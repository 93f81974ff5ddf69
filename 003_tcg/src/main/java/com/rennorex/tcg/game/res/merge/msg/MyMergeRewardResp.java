/*
 * Outgoing message carrying the player's merge reward data, sent after a successful claim so the
 * client sees the new claim time and flag.
 */
package com.rennorex.tcg.game.res.merge.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.merge.MyMergePO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 36, b = 1, to = 0, from = 2, title = "我的合服奖励数据 の 返回  ", hasContent = true)
public class MyMergeRewardResp extends GameMsgOutput {
    @ApiField(note = "合服奖励数据")
    public MyMergePO merge;

    public MyMergeRewardResp(MasterPO master) {
        // Takes the player's own merge data object, not a copy.
        this.merge = master.res.merge;
    }

    @Override
    public String toString() {
        return "MyMergeRewardResp(merge=" + this.merge + ")";
    }
}
