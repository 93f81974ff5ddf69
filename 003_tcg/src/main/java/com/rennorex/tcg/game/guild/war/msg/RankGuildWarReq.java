/*
 * Handles a guild war ranking request. The rank range is decoded directly from the message JSON
 * and passed, together with the player, to RankGuildWarResp, which performs every lookup and is
 * sent immediately.
 */
package com.rennorex.tcg.game.guild.war.msg;

import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.vo.RankRange;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 18,
    b = 3051,
    from = 0,
    to = 2,
    title = "公会战排行榜 の 请求",
    hasContent = true
)
@MsgInputData(type = RankRange.class)
public class RankGuildWarReq extends GameMsgInput {

    @Override
    public void handle(Msg msg,MasterPO master) {
        RankRange range = msg.jsonValue(RankRange.class);

        new RankGuildWarResp(master, range).sendNow(master);
    }
}
