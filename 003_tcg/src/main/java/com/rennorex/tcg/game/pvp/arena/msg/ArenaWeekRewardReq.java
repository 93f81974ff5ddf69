/*
 * Claims one weekly chest by its id. The master's arena data does the claim under operation 5003,
 * and the result goes back as a notice.
 */
package com.rennorex.tcg.game.pvp.arena.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 每周宝箱领取 の 请求
 */
@MsgDef(codec = 1, a = 90, b = 11, from = 0, to = 2, title = "每周宝箱领取 の 请求", hasContent = true)
@MsgInputData(type = ArenaWeekRewardReq.Req.class)
public class ArenaWeekRewardReq extends GameMsgInput {

    /**
     * This uses the one-argument handle and fetches the master itself with getMaster.
     */
    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);

        Req req = msg.jsonValue(Req.class);

        master.cur.op.setOperation(5003);

        // This handler checks nothing about the id itself; rewardTid goes straight to
        // getWeekReward.
        EcResult<?> r = master.pvp.arena.getWeekReward(req.rewardTid);

        master.cur.op.clearOperation();

        // The notice is sent whether the claim succeeded or failed.
        Game.common.notice.message(master, r, true);

    }

    @ApiClass(note = "")
    public static class Req {
        @ApiField(note = "每周宝箱的ID")
        public int rewardTid;
    }

}
