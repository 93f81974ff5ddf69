/*
 * Handles a request for a slice of the war damage ranking. The body is read as a RankRange, and a
 * CWDamageRankResp built for this player and that range is sent at once.
 */
package com.rennorex.tcg.game.mix.cw.msg.rank;

import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 50000, b = 75, from = 0, to = 2, title = "国战伤害榜 の 请求", hasContent = true)
@MsgInputData(type = RankRange.class)
public class CWDamageRankReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        RankRange range = msg.jsonValue(RankRange.class);
        new CWDamageRankResp(master, range).sendNow(master);
    }

}
