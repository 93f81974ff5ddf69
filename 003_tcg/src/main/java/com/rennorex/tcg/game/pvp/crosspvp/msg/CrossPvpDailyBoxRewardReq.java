/*
 * Claims one daily box reward by boxId and, on success, replies with the player's full box-claim
 * map. Failures and closed days produce a notice instead.
 */
package com.rennorex.tcg.game.pvp.crosspvp.msg;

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

/**
 *
 * 每日宝箱奖励请求
 */
@MsgDef(from = 0, to = 2, codec = 1, a = 33000, b = 14, title = "跨服演武场 の 每日宝箱奖励请求", hasContent = true)
@MsgInputData(type = CrossPvpDailyBoxRewardReq.Req.class)
public class CrossPvpDailyBoxRewardReq extends GameMsgInput {
    @ApiClass(note = "奖励Id 参数")
    public static final class Req {
        @ApiField(note = "boxId")
        public int boxId;
    }


    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);

        // Gated by checkOpenDays, unlike the challenge and challenge reward requests, which use
        // crossPvpOpened; both show the same localized text.
        if (!Game.pvp.crossPvp.checkOpenDays()) {
            EcResult r = new EcResult();
            r.fail(LangUtil.tts(80209, "周二/四/六00:00开启"));
            Game.common.notice.message(master, r, true);
            return;
        }

        Req req = msg.jsonValue(Req.class);

        // The result decides the reply: the map is only sent when the claim succeeds.
        EcResult r = master.pvp.crossPvp .getDailyReward(req.boxId);

        if (r.ok()) {
            new CrossPvpDailyBoxRewardResp(master).sendNow(master);
        }else {
            Game.common.notice.message(master, r, true);
        }
    }
}
