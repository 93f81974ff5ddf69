/*
 * Returns the detailed replay list for one challenge record. The requested recordIdHex is copied
 * into the reply next to the replay profiles fetched for it, and the reply is always sent.
 */
package com.rennorex.tcg.game.pvp.crosspvp.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 *
 * 详细挑战记录请求
 */
@MsgDef(from = 0, to = 2, codec = 1, a = 33000, b = 20, title = "跨服演武场 の 详细挑战记录请求", hasContent = true)
@MsgInputData(type = CrossPvpDetailRecordListReq.Req.class)
public class CrossPvpDetailRecordListReq extends GameMsgInput {
    @ApiClass(note = "详细挑战记录 参数")
    public static final class Req {
        @ApiField(note = "recordIdHex")
        public String recordIdHex;

    }
    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);
        Req req = msg.jsonValue(Req.class);

        CrossPvpDetailRecordListResp resp = new CrossPvpDetailRecordListResp();
        // Echoing the id lets the client match this reply to the record it asked about.
        resp.recordIdHex = req.recordIdHex;
        resp.replayProfileList = master.pvp.crossPvp.getDetailRecordList(req.recordIdHex);
        resp.sendNow(master);
    }
}
