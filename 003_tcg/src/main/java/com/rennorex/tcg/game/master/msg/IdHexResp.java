/*
 * Reply carrying the player's unique id as a string.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 2, b = 4, from = 2, to = 0, title = "主角的唯一ID の 返回",
        hasContent = true, description = "上线的时候也会主动发一下")
public class IdHexResp extends GameMsgOutput {
    @ApiField(note = "主角的唯一ID", description = "☺")
    public String _idHex;

    /**
     * The id string is copied from the player when the reply is built.
     */
    public IdHexResp(final MasterPO master) {
        this._idHex = master._idHex;
    }
}
