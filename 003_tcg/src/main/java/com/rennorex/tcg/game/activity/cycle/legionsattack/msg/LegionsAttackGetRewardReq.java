/*
 * Handles claiming a legions attack donation reward. It reads the reward id, marks the operation,
 * and calls getReward on the player's donate data. On success it resends the donate data and
 * records participation; on failure it sends a notice.
 */
package com.rennorex.tcg.game.activity.cycle.legionsattack.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

/**
 * <pre>
 * 军团入侵领取捐献奖励 の 请求
 * </pre>
 */
@MsgDef(codec = 1, a = 1031, b = 12, from = 0, to = 2, title = "军团入侵领取捐献奖励 の 请求 ", hasContent = true)
@MsgInputData(type = LegionsAttackGetRewardReq.Req.class)
public class LegionsAttackGetRewardReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.cur.op.setOperation(GDOperation.LEGIONS_ATTACK_DONATE_REWARD);

        // Any check on whether tid can be claimed happens inside getReward; this handler only
        // forwards the id.
        EcResult r = master.activity.cycle.legionsAttack.donateData.getReward(req.tid);

        if (r.ok()) {
            // Unlike the donate handler, this one sends no server-wide status after a success.
            new LegionsAttackDonateResp(master).sendNow(master);
            SA.stat.participate.record(master, GDFunc.LEGIONS_ATTACK);
        } else {
            Game.common.notice.message(master, r, true);
        }
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "军团入侵领取捐献奖励 の 请求参数")
    public static final class Req {
        /**
         * Forwarded as given to getReward.
         */
        @ApiField(note = "商品id")
        public int tid;
    }

}
