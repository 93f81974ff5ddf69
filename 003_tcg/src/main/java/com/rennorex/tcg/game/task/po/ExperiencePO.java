/*
 * Keeps task group 1012 stocked with the task ID of every experience config row. Each update
 * offers the full list, and addItemListNoRepeat drops IDs already present, including done ones.
 */
package com.rennorex.tcg.game.task.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.config.task.ExperienceRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "历练")
public class ExperiencePO extends MPO {

	@ApiField(note = "xxx")
	@MongoMark
	public long xxx;

	public void initialize(MasterPO master) {
		super.initialize(master);
	}

	@Override
	public void update() {
		super.update();
		TaskGroupPO group = master.task.getGroup(1012);
		List<Integer> taskIds = new ArrayList<>();
		for (ExperienceRow eTpl : Game.config.task.experience.list) {
			taskIds.add(eTpl.taskId);
		}
		// One group update is sent to the client even when no ID was new.
		group.addItemListNoRepeat(taskIds);
	}
}
