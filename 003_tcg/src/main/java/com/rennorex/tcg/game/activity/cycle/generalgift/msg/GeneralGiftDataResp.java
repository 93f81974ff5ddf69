/*
 * Server-to-client push of the master's gift claim record, sent by getReward after a successful
 * claim. It references the live record, so it reflects every claim made up to the moment it is
 * serialized.
 */
package com.rennorex.tcg.game.activity.cycle.generalgift.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.generalgift.GeneralGiftMsg;
import com.rennorex.tcg.game.activity.cycle.generalgift.MyGeneralGiftPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 74200, b = GeneralGiftMsg.DATA_RESP, from = 2, to = 0, title = "小游戏直接领取数据 の 返回", hasContent = true)
public class GeneralGiftDataResp extends GameMsgOutput {
    @ApiField(note = "小游戏直接领取数据")
    public MyGeneralGiftPO data;

    public GeneralGiftDataResp(MasterPO master) {
        data = master.activity.cycle.generalGift;
    }
}
