/*
 * Server-to-client message carrying every savage wild activity of one player, built directly from
 * that player's MySavageWildPO.
 */
package com.rennorex.tcg.game.activity.cycle.savagewild.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.savagewild.po.MySavageWildPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1027, b = 1, from = 2, to = 0, title = "我的所有莽荒纪数据 の 返回", hasContent = true)
@ApiClass(note = "我的莽荒纪数据")
public class SavageWildDataResp extends GameMsgOutput {
    @ApiField(note = "莽荒纪")
    public MySavageWildPO data;

    public SavageWildDataResp(MasterPO masterPO) {
        // Stores the reference to the player's own object, not a copy. Changes made to it before
        // serialization appear in the message.
        this.data = masterPO.activity.cycle.savageWild;
    }

    @Override
    public String toString() {
        return "SavageWildDataResp(data=" + data + ")";
    }
}
