/*
 * Outgoing message that carries the player's special war item state, taken from the item object
 * held on the master.
 */
package com.rennorex.tcg.game.mix.cw.msg.item;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.po.CWItemPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 50000, b = 12, from = 2, to = 0, title = "国战特殊道具数据 の 返回", hasContent = true)
public class MyCWItemDataResp extends GameMsgOutput {

    @ApiField(note = "国战特殊道具")
    public CWItemPO item;

    /**
     * Stores a reference to the master's own item object, not a copy of it.
     */
    public MyCWItemDataResp(MasterPO master) {
        this.item = master.mix.cw.item;
    }

}
