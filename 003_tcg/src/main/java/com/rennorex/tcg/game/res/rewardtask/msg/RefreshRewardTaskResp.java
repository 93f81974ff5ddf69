/*
 * Reply after a refresh, built straight from the master's reward task state: the ids of tasks not
 * yet accepted and the number of free refreshes used today.
 */
package com.rennorex.tcg.game.res.rewardtask.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 22, b = 4,
    from = 2, to = 0, hasContent = true, title = "刷新悬赏任务 の 返回")
public class RefreshRewardTaskResp extends GameMsgOutput {
  @ApiField(note = "未接受的任务ID", description = "未接受的任务", valueClass = Integer.class)
  public List<Integer> taskIds;

  @ApiField(note = "当日使用的免费刷新次数")
  public int           freeTime;

  public RefreshRewardTaskResp(MasterPO master) {
    // The list is shared with the master's state, not copied, so any change made to that list
    // after construction also shows through this field.
    this.taskIds = master.res.rewardTask.taskIds;
    this.freeTime = master.res.rewardTask.freeTime;
  }

  @Override
  public String toString() {
    return "RefreshRewardTaskResp(taskIds=" + taskIds + ", freeTime=" + freeTime + ")";
  }
}
