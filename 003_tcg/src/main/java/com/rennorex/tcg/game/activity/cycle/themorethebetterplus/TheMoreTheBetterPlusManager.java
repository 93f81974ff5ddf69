/*
 * Runs the server side of the summon-welfare cycle activity. It picks the configured row for the
 * current time and computes the next moment the activity can start or end. It also forwards
 * matching events into each player's TheMoreTheBetterPlusPO.
 */
package com.rennorex.tcg.game.activity.cycle.themorethebetterplus;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.config.activity.cycle.two.row.TheMoreTheBetterPlusBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class TheMoreTheBetterPlusManager extends BaseCycleManager {
  @Override
  protected Consumer<MasterPO> customizeAction() {
    // The action moves a player's data to this manager's activityId with send set, so a change is
    // also pushed to the client.
    return masterPO ->
        masterPO.activity.cycle.theMoreTheBetterPlus.updateActivity(this.activityId, true);
  }

  @Override
  public int getActivityId() {
    TheMoreTheBetterPlusBaseRow row =
        Game.config.cycleActivityTwo.plusBase.getRowByTime(System.currentTimeMillis());
    if (row == null) return 0;
    return row.id;
  }

  @Override
  protected void parseTime() {
    for (TheMoreTheBetterPlusBaseRow row : Game.config.cycleActivityTwo.plusBase.getList()) {
      row.parseTime();
    }
  }

  @Override
  protected long newCheckTime() {
    // Collects the next boundary after now for each row: a future start time, or the end time of a
    // running row; finished rows add nothing. At now 100, rows (start 50, end 200) and (300, 400)
    // give candidates 200 and 300, so 200 is returned.
    List<Long> list = new ArrayList<>();
    long when = System.currentTimeMillis();
    for (TheMoreTheBetterPlusBaseRow row : Game.config.cycleActivityTwo.plusBase.getList()) {
      if (row.startTime > when) {
        list.add(row.startTime);
      } else if (row.endTime > when) {
        list.add(row.endTime);
      }
    }
    if (!list.isEmpty()) {
      return Collections.min(list);
    } else {
      // 0 when no row starts or ends after now.
      return 0;
    }
  }

  public TheMoreTheBetterPlusBaseRow getBase() {
    return Game.config.cycleActivityTwo.plusBase.get(activityId);
  }

  public void doRecord(
      MasterPO master, int event, int param, long value, boolean incFromProps) {
    TheMoreTheBetterPlusBaseRow base = getBase();
    if (base == null) {
      return;
    }
    // Only events of the type configured on the current row add to the player's times.
    if (base.eventType != event) return;
    master.activity.cycle.theMoreTheBetterPlus.addToRecords(value);
  }
}
