/*
 * Sends the challenge records chosen by param. A param of 0 builds both the personal and
 * server-wide lists, 1 builds only the personal list, and 2 builds only the server-wide list. Any
 * other value builds nothing, and the request gets no reply.
 */
package com.rennorex.tcg.game.pvp.ladder.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 跨服天梯赛 の 挑战记录请求
 *
 */
@MsgDef(codec = 1, a = 30000, b = 12, from = 0, to = 2, title = "跨服天梯赛 の 挑战记录请求"
        , hasContent = true
)
@MsgInputData(type = LadderRecordListReq.Req.class)
public class LadderRecordListReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {

        MasterPO master = getMaster(msg);

        Req req = msg.jsonValue(Req.class);

        // 发送挑战记录
        LadderRecordListResp resp = null;
        // Example: param 2 calls the (master, false) constructor, so myData stays null in the
        // reply.
        switch (req.param) {
            case 0:
                resp = new LadderRecordListResp(master);
                break;
            case 1:
                resp = new LadderRecordListResp(master, true);
                break;
            case 2:
                resp = new LadderRecordListResp(master, false);
                break;
            default:
                break;
        }
        // resp is null only for an unrecognised param, which is dropped without a notice.
        if (null != resp) {
            resp.sendNow(master);
        }
    }

    @ApiClass(note = "天梯赛挑战记录请求参数")
    public static final class Req {
        @ApiField(note = "0:个人挑战记录和全服挑战记录; " +
                "1:个人挑战记录; " +
                "2:全服挑战记录; ")
        public int param;
    }
}
