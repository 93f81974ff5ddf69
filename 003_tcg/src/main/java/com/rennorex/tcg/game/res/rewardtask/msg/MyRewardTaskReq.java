/*
 * Handles a request for the master's reward task data by resolving the master from the message and
 * asking its reward task state to send an update notice.
 */
package com.rennorex.tcg.game.res.rewardtask.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 22, b = 1,
    from = 0, to = 2, hasContent = true, title = "我的悬赏任务 の 请求")
public class MyRewardTaskReq extends GameMsgInput {
  @Override
  public void handle(Msg msg) {
    MasterPO master = getMaster(msg);
    master.res.rewardTask.noticeUpdate();
  }

  @Override
  public String toString() {
    return "MyRewardTaskReq()";
  }
}
