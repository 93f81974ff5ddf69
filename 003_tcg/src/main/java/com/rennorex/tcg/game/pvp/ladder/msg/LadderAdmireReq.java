/*
 * Handles a client request to admire a ladder rank. It decodes the rank from the JSON body and
 * passes it to the player's ladder state. On success it replies with the updated list of admired
 * ranks; on failure it sends no reply and passes the result to the notice service.
 */
package com.rennorex.tcg.game.pvp.ladder.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 30000, b = 10, from = 0, to = 2, title = "跨服天梯赛 の 膜拜请求"
        , hasContent = true
)
@MsgInputData(type = LadderAdmireReq.Req.class)
public class LadderAdmireReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);

        Req req = msg.jsonValue(Req.class);

        EcResult r = master.pvp.ladder.handleLadderAdmire(master, req.rank);
        if (r.ok()) {
            // 成功
            new LadderAdmireResp(master).sendNow(master);

        } else {
            // 失败
            Game.common.notice.message(master, r, true);
        }
    }

    @ApiClass(note = "膜拜天梯赛 参数")
    public static final class Req {
        /**
         * No range check is done here; the value goes straight to handleLadderAdmire.
         */
        @ApiField(note = "第几名")
        public int rank;

    }
}
