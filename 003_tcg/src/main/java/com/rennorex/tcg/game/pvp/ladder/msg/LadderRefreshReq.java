/*
 * Refreshes the player's ladder. After the closed-ladder check, it consults checkRefreshTime and
 * returns with no reply when that is false, then calls refreshLadder. On success it sends the new
 * ladder view and only then records the refresh time, so a failed refresh leaves the stored time
 * unchanged.
 */
package com.rennorex.tcg.game.pvp.ladder.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 跨服天梯赛 の 刷新请求
 *
 */
@MsgDef(codec = 1, a = 30000, b = 5, from = 0, to = 2, title = "跨服天梯赛 の 刷新请求"
        , hasContent = true
)
public class LadderRefreshReq extends GameMsgInput {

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

        if (!master.pvp.ladder.checkRefreshTime()) {
            // No notice is sent on this path, so the client receives nothing for the request.
            return;
        }

        // 刷新天梯
        EcResult r = master.pvp.ladder.refreshLadder(master);
        if (r.ok()) {
            // 发送最新天梯数据
            new LadderResp(master).sendNow(master);
            master.pvp.ladder.setRefreshTime();
        } else {
            Game.common.notice.message(master, r, true);
        }
    }
}
