/*
 * Fills task group 1011 with the task ID of every achievement config row. Each update offers the
 * whole list again, and addItemListNoRepeat skips IDs the group already holds, so only rows new to
 * the config are added.
 */
package com.rennorex.tcg.game.task.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.config.task.AchievementRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "成就")
public class AchievementPO extends MPO {

	@ApiField(note = "xxx")
	@MongoMark
	public long xxx;

	public void initialize(MasterPO master) {
		super.initialize(master);
	}

	@Override
	public void update() {
		// getGroup creates the group on first use, so this is never null.
		TaskGroupPO group = master.task.getGroup(1011);
		List<Integer> taskIds = new ArrayList<>();
		for (AchievementRow aTpl : Game.config.task.achievement.getList()) {
			taskIds.add(aTpl.taskId);
		}
		group.addItemListNoRepeat(taskIds);
	}
}
