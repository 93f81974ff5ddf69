/*
 * Handles a single ladder challenge. While the cross-server ladder is closed, it rejects the
 * request with a localized notice. Otherwise it marks the player busy with operation 21300, runs
 * the challenge on their ladder state, and sends either the updated ladder view or a failure
 * notice. The finally block clears the operation whether the challenge succeeds, fails or throws.
 */
package com.rennorex.tcg.game.pvp.ladder.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 30000, b = 3, from = 0, to = 2, title = "跨服天梯赛 の 挑战请求"
        , hasContent = true
)
@MsgInputData(type = LadderChallengeReq.Req.class)
public class LadderChallengeReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);
        // 未开启
        if (!Game.pvp.ladder.crossOpened()) {
            EcResult r = new EcResult();
            // Localized text key 80211, with a default text, supplies the closed-ladder message.
            r.fail(LangUtil.tts(80211, "周六00:00开启"));
            Game.common.notice.message(master, r, true);
            return;
        }

        // 挑战锁
        master.cur.op.setOperation(21300);
        try {
            Req req = msg.jsonValue(Req.class);

            // 具体挑战逻辑
            EcResult r = master.pvp.ladder.challenge(master, req.ladderLevel);
            if (r.ok()) {
                // 下发最新天梯数据
                new LadderResp(master).sendNow(master);

            } else {
                // 失败
                Game.common.notice.message(master, r, true);
            }
        } finally {
            // 挑战解锁
            master.cur.op.clearOperation();
        }
    }

    @ApiClass(note = "挑战天梯赛 参数")
    public static final class Req {
        @ApiField(note = "天梯层")
        public int ladderLevel;
    }
}
