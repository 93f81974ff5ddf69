/*
 * Outbound message carrying the player's whole diligent-note data object.
 */
package com.rennorex.tcg.game.activity.cycle.diligentnote.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.diligentnote.po.DiligentNotePO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

// 勤学笔记数据  の 返回
@MsgDef(codec = 1, a = 1033, b = 1, from = 2, to = 0, title = "勤学笔记数据 の 返回 ", hasContent = true)
public class DiligentNoteDataResp extends GameMsgOutput {

    @ApiField(note = "勤学笔记数据")
    public DiligentNotePO data;

    public DiligentNoteDataResp(MasterPO master){
        // Keeps a reference to the player's object, so serialization reflects its state when the
        // message is sent.
        data = master.activity.cycle.diligentNote;
    }

    @Override
    public String toString() {
        return "DiligentNoteDataResp(data=" + this.data + ")";
    }
}
