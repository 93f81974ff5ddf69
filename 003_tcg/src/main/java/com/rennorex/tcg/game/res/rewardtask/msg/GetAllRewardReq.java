/*
 * Handles a request to claim the rewards of all tasks. It marks the master's current operation as
 * OFFER_REWARD, runs getAllTaskReward, then clears the operation again.
 */
package com.rennorex.tcg.game.res.rewardtask.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 22, b = 9,
    from = 0, to = 2, hasContent = true, title = "领取全部任务奖励 の 请求")
public class GetAllRewardReq extends GameMsgInput {
  @Override
  public void handle(Msg msg, MasterPO master) {
    master.cur.op.setOperation(GDOperation.OFFER_REWARD);
    Game.res.rewardTask.getAllTaskReward(master);
    master.cur.op.clearOperation();
  }
}
