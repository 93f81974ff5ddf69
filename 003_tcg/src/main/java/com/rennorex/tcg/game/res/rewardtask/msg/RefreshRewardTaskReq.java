/*
 * Handles a request to refresh the offered reward tasks by running refreshTask on the master's
 * reward task state, between setting the REFRESH_REWARD_TASK operation and clearing it.
 */
package com.rennorex.tcg.game.res.rewardtask.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 22, b = 3,
    from = 0, to = 2, hasContent = true, title = "刷新悬赏任务 の 请求")
public class RefreshRewardTaskReq extends GameMsgInput {
  @Override
  public void handle(Msg msg, MasterPO master) {
    master.cur.op.setOperation(GDOperation.REFRESH_REWARD_TASK);
    master.res.rewardTask.refreshTask();
    master.cur.op.clearOperation();
  }
}
