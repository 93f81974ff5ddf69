/*
 * Reply to accepting a reward task, carrying the task ids still not accepted and the task that was
 * just taken on; the constructor stores both references as given, and toString prints them.
 */
package com.rennorex.tcg.game.res.rewardtask.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.res.rewardtask.po.ProcessTaskPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 22, b = 6,
    from = 2, to = 0, hasContent = true, title = "接受悬赏任务 の 返回")
public class AcceptTaskResp extends GameMsgOutput {
  @ApiField(note = "未接受的任务id", valueClass = Integer.class)
  public List<Integer>       taskIds;

  @ApiField(note = "本次接受的任务")
  public ProcessTaskPO       task;

  public AcceptTaskResp(List<Integer> taskIds, ProcessTaskPO task) {
    this.taskIds = taskIds;
    this.task = task;
  }

  @Override
  public String toString() {
    return "AcceptTaskResp(taskIds=" + taskIds + ", task=" + task + ")";
  }
}
