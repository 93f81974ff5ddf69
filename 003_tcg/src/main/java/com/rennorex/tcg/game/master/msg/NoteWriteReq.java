/*
 * Writes one key-value pair from the request body into the master's notebook. It sends no reply.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <p>主角笔记本写入一个键值对
 */
@MsgDef(title = "主角笔记本写入の请求",
        codec = 1,
        a = 2,
        b = 92,
        from = 0,
        to = 2,
        hasContent = true)
@MsgInputData(type = NoteWriteReq.Pair.class)
public class NoteWriteReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        // The body is decoded from JSON into a Pair; because value is typed Object, the notebook
        // receives whatever JSON type was decoded.
        Pair pair = msg.jsonValue(Pair.class);

        // Nothing is sent back, so a client that wants the updated notebook has to send NoteReq
        // afterwards.
        master.note.write(pair.key, pair.value);
    }

    @ApiClass(note = "键值对")
    public static class Pair {

        @ApiField(note = "键")
        public String key;

        @ApiField(note = "值")
        public Object value;
    }
}
