/*
 * Handles the one-click challenge. It applies the same closed-ladder check as the other ladder
 * requests, then calls clickChallenge on the player's ladder state. On success it sends back the
 * play-times record carried in the result. Unlike the single challenge, it sets no operation lock.
 */
package com.rennorex.tcg.game.pvp.ladder.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.po.PlayTimesPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 跨服天梯赛 の 一键挑战
 *
 */
@MsgDef(codec = 1, a = 30000, b = 6, from = 0, to = 2, title = "跨服天梯赛 の 一键挑战"
        , hasContent = true
)
public class LadderClickChallengeReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);

        // 未开启
        if (!Game.pvp.ladder.crossOpened()) {
            EcResult r = new EcResult();
            r.fail(LangUtil.tts(80211, "周六00:00开启"));
            Game.common.notice.message(master, r, true);
            return;
        }

        // The result's data is the PlayTimesPO sent to the client, and it is read only when ok()
        // is true.
        EcResult<PlayTimesPO> r = master.pvp.ladder.clickChallenge(master);
        if (r.ok()) {
            // 下发挑战次数
            new LadderClickChallengeResp(r.getData()).sendNow(master);

        } else {
            // 失败
            Game.common.notice.message(master, r, true);
        }
    }
}
