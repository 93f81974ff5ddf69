/*
 * Handles the client request to claim the camp idle reward. It marks the master's current
 * operation, lets the master's hang-reward data do the claim, clears the mark, shows the result to
 * the player and records country-war participation.
 */
package com.rennorex.tcg.game.mix.cw.msg.rwd;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

/**
 * @模块: 国战
 * @机能: 领取阵营挂机奖励
 */
@MsgDef(
        codec = 1, a = 50000, b = 41,
        from = 2, to = 0,
        title = "领取阵营挂机奖励 の 请求",
        hasContent = true)
public class GetCwHangRwdReq extends GameMsgInput{

    @Override
    public void handle(Msg msg, MasterPO master) {
        master.cur.op.setOperation(GDOperation.CW_HANG_RWD);

        EcResult r = master.mix.cw.hangRwd.getHangRwd();

        master.cur.op.clearOperation();
        Game.common.notice.message(master,r,true);


        // Participation is recorded whether the claim succeeded or failed.
        SA.stat.participate.record(master, GDFunc.COUNTRY_WAR);
    }
}
