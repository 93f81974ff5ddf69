/*
 * Reply wrapping the master's reward task data in a single MyRewardTaskPO; the constructor keeps
 * the object it is given, and toString prints it.
 */
package com.rennorex.tcg.game.res.rewardtask.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.res.rewardtask.po.MyRewardTaskPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 22, b = 2,
    from = 2, to = 0, hasContent = true, title = "我的悬赏任务 の 返回")
public class MyRewardTaskResp extends GameMsgOutput {
  @ApiField(note = "我的悬赏任务")
  public MyRewardTaskPO data;

  public MyRewardTaskResp(MyRewardTaskPO data) {
    this.data = data;
  }

  @Override
  public String toString() {
    return "MyRewardTaskResp(data=" + data + ")";
  }
}
