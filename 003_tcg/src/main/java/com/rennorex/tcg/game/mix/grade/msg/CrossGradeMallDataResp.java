/*
 * Response wrapping the player's cross-grade mall object for sending.
 */
package com.rennorex.tcg.game.mix.grade.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.grade.po.MyCrossGradeMallPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 61000, b = 22, from = 2, to = 0, title = "跨服段位赛商城数据 の 返回", hasContent = true)
public class CrossGradeMallDataResp extends GameMsgOutput {
    @ApiField(note = "我的跨服段位赛数据")
    public MyCrossGradeMallPO data;

    public CrossGradeMallDataResp(MasterPO masterPO) {
        // Holds a reference to the player's live mall object rather than a new one, so it carries
        // that object's state as of sending.
        this.data = masterPO.mix.crossGradeMall;
    }
}
