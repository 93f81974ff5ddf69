/*
 * Answers a rank query by building a LadderUpdateRankResp from the sender's ladder state and
 * sending it back at once, with no open check.
 */
package com.rennorex.tcg.game.pvp.ladder.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 30000, b = 14, from = 0, to = 2, title = "跨服天梯赛自己排名 の 请求"
        , hasContent = true
)
public class LadderUpdateRankReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {
        MasterPO mp = getMaster(msg);
        new LadderUpdateRankResp(mp).sendNow(mp);
    }

}
