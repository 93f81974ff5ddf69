/*
 * Answers a rank-list request by decoding how many top entries the client wants and sending a
 * LadderRankListResp built for that count. It has no open check and no failure path.
 */
package com.rennorex.tcg.game.pvp.ladder.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 30000, b = 8, from = 0, to = 2, title = "跨服天梯赛 の 排行榜请求"
        , hasContent = true
)
@MsgInputData(type = LadderRankListReq.Req.class)
public class LadderRankListReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {

        MasterPO master = getMaster(msg);

        // count is passed through unchecked, so zero or negative values are left to getRankList.
        Req req = msg.jsonValue(Req.class);

        // 发送排行榜
        new LadderRankListResp(master, req.count).sendNow(master);

    }

    @ApiClass(note = "请求天梯赛排行榜 参数")
    public static final class Req {
        @ApiField(note = "前几个")
        public int count;
    }
}
