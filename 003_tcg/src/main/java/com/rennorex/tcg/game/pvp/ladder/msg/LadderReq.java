/*
 * Entry request for the ladder screen. When cross-server play is not enabled it sends an empty
 * LadderResp. Otherwise the reply has rank, play times, eligibility and admired ranks, but no
 * opponent map.
 */
package com.rennorex.tcg.game.pvp.ladder.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 天梯赛请求
 *
 */
@MsgDef(codec = 1, a = 30000, b = 1, from = 0, to = 2, title = "跨服天梯赛 の 请求"
        , hasContent = true
)
public class LadderReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        if (!Game.pvp.ladder.crossEnabled()) {
            // The empty reply carries rank 0, null lists and isAllow false.
            new LadderResp().sendNow(master);
            return;
        }
        // 发送最新数据
        new LadderResp(master, true).sendNow(master);
    }
}
