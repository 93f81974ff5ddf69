/*
 * Carries the master's notebook data back to the client.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.NotePO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <p>主角笔记本的返回
 */
@MsgDef(title = "主角笔记本の返回",
        codec = 1,
        a = 2,
        b = 91,
        from = 2,
        to = 0,
        hasContent = true,
        description = "上线的时候也会主动发一下")
public class NoteResp extends GameMsgOutput {

    @ApiField(note = "笔记本数据", description = "☺")
    public NotePO data;

    /**
     * Holds a reference to the master's own NotePO, the same object that NoteWriteReq writes into,
     * rather than a copy.
     */
    public NoteResp(MasterPO master) {
        this.data = master.note;
    }
}
