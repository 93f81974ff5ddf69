/*
 * Outbound message carrying only the player's diligent-note point total. The value is copied into
 * a long when the message is built, so later point changes need a new message.
 */
package com.rennorex.tcg.game.activity.cycle.diligentnote.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

// 勤学笔记积分数据の 返回
@MsgDef(codec = 1, a = 1033, b = 2, from = 2, to = 0, title = "勤学笔记积分数据の 返回", hasContent = true)
public class DiligentNotePointDataResp extends GameMsgOutput {

    @ApiField(note = "积分")
    public long point;

    public DiligentNotePointDataResp(MasterPO master){
        point = master.activity.cycle.diligentNote.point;
    }

    @Override
    public String toString() {
        return "DiligentNotePointDataResp(point=" + this.point + ")";
    }
}
