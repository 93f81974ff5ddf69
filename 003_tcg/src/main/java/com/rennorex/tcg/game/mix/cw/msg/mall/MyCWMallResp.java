/*
 * Outgoing message carrying the player's war random shop object, taken from the master.
 */
package com.rennorex.tcg.game.mix.cw.msg.mall;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.po.CWMallPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 50000, b = 22, from = 2, to = 0, title = "随机商店数据 の 返回", hasContent = true)
public class MyCWMallResp extends GameMsgOutput {

    @ApiField(note = "国战随机商店")
    public CWMallPO mall;

    /**
     * Keeps a reference to the master's own shop object, not a copy of it.
     */
    public MyCWMallResp(MasterPO master) {
        this.mall = master.mix.cw.mall;
    }

}
