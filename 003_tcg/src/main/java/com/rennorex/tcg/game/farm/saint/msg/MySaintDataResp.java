/*
 * Outgoing message carrying the master's saint data. MySaintFbPO.checkEnable builds and sends it
 * when the function opens with notice set.
 */
package com.rennorex.tcg.game.farm.saint.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.farm.saint.po.MySaintFbPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 28, b = 1, from = 2, to = 0, title = "圣域信息 の 刷新", hasContent = true)
public class MySaintDataResp extends GameMsgOutput {

    @ApiField(note = "圣域数据")
    public MySaintFbPO saintFb;

    public MySaintDataResp(MasterPO master) {
        this.saintFb = master.farm.saintFb;
    }
}
