/*
 * Reply carrying the player's archive object.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.ArchivePO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 2, b = 121, from = 2, to = 0, title = "主角档案 の 返回",
        hasContent = true)
public class MasterArchiveResp extends GameMsgOutput {
    @ApiField(note = "主角档案")
    public ArchivePO archive;

    /**
     * Holds a reference to master.archive, not a copy.
     */
    public MasterArchiveResp(MasterPO master) {
        this.archive = master.archive;
    }
}
