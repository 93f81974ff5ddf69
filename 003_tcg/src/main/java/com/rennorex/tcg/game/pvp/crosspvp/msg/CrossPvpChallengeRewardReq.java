/*
 * Claims a challenge reward by rewardId while the arena is open. On success it returns the
 * client's index unchanged so the client can mark that slot. On failure, or when the arena is
 * closed, a notice is shown instead.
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
 * 挑战奖励请求
 */
@MsgDef(from = 0, to = 2, codec = 1, a = 33000, b = 16, title = "跨服演武场 の 挑战奖励请求", hasContent = true)
@MsgInputData(type = CrossPvpChallengeRewardReq.Req.class)
public class CrossPvpChallengeRewardReq extends GameMsgInput {
    @ApiClass(note = "参数")
    public static final class Req {
        @ApiField(note = "奖励ID")
        public int rewardId;
        /**
         * Not used for the claim itself; it is only echoed back in CrossPvpChallengeRewardResp.
         */
        @ApiField(note = "index,数组下标")
        public int index;

    }
    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);
        // Uses the same open check as the challenge request; a closed arena stops the claim before
        // the body is read.
        if (!Game.pvp.crossPvp.crossPvpOpened()) {
            EcResult r = new EcResult();
            r.fail(LangUtil.tts(80209, "周二/四/六00:00开启"));
            Game.common.notice.message(master, r, true);
            return;
        }

        Req req = msg.jsonValue(Req.class);
        EcResult r = master.pvp.crossPvp.getChallengeReward(req.rewardId);
        if (r.ok()) {
            new CrossPvpChallengeRewardResp(req.index).sendNow(master);
        }else {
            Game.common.notice.message(master, r, true);
        }
    }
}
