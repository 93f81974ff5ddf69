/*
 * Keeps a player's task-based cycle activity in step with the configured activity. update asks the
 * activity manager for the current id and passes it to updateActivity. When the id changes,
 * updateActivity replaces the player's task group for this function id. If the activity is
 * enabled, it fills the group with the task ids of the new configuration row's task group.
 */
package com.rennorex.tcg.game.activity.cycle.themorethebetter.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.themorethebetter.msg.TheMoreTheBetterDataResp;
import com.rennorex.tcg.game.config.activity.cycle.themorethebetter.row.TheMoreTheBetterBaseRow;
import com.rennorex.tcg.game.task.po.TaskGroupPO;

import java.util.List;

@ApiClass(note = "多多益善数据")
public class TheMoreTheBetterPO extends CycleActivityBase {

  @Override
  public int getFuncId() {
    return 0x44c0;
  }

  @Override
  public void update() {
    super.update();
    updateActivity(Game.activity.theMoreTheBetter.getActivityId(), false);
  }

  public void updateActivity(int newActivityId, boolean send) {
    // The same id means nothing changed, so existing task progress is kept.
    if (this.activityId == newActivityId) return;
    this.activityId = newActivityId;
    // Old tasks are removed before addTask so tasks from a previous activity do not linger.
    this.master.task.removeGroup(getFuncId());
    addTask();
    if (send) noticeUpdate();
  }

  @Override
  public long getStartTime() {
    TheMoreTheBetterBaseRow row = getRow();
    if (row == null) return 0;
    return row.startTime;
  }

  @JsonIgnore
  private TheMoreTheBetterBaseRow getRow() {
    return Game.config.theMoreTheBetter.base.get(this.activityId);
  }

  private void addTask() {
    EcResult result = this.isEnable();
    if (!result.ok()) {
      return;
    }
    TaskGroupPO group = this.master.task.getGroup(this.getFuncId());
    List<Integer> taskIds = Game.config.theMoreTheBetter.task.getTaskIds(getRow().taskGroup);
    group.addItemListNoRepeat(taskIds);
  }

  public void noticeUpdate() {
    new TheMoreTheBetterDataResp(this.master).sendNow(master);
  }
}
