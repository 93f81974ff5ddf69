/*
 * Holds a player's in-progress reward tasks as one persisted list and finds, removes or checks
 * them by task id or hero id. initialize has to run before the other methods, because it replaces
 * a null list with an empty one and gives each loaded task a non-null hero list. getTask,
 * removeTask and containHero all use list and heroIds with no null checks.
 */
package com.rennorex.tcg.game.res.rewardtask.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "进行中的任务")
public class MyProcessTaskPO extends MPO {

	@ApiField(note = "任务列表", valueClass = ProcessTaskPO.class)
	@MongoMark(elementClass = ProcessTaskPO.class)
	public List<ProcessTaskPO> list;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (list == null) {
			list = new ArrayList<>();
		}
		for (ProcessTaskPO task : list) {
			task.initialize();
		}
	}

	public ProcessTaskPO getTask(String idHex) {
		for (ProcessTaskPO task : list) {
			// StringUtils.equals accepts nulls, so a null idHex matches a task whose _idHex is
			// null. The first match is returned.
			if (StringUtils.equals(idHex, task._idHex)) {
				return task;
			}
		}
		return null;
	}

	public void removeTask(String idHex) {
		for (Iterator<ProcessTaskPO> it = list.iterator(); it.hasNext();) {
			ProcessTaskPO task = it.next();
			if (StringUtils.equals(idHex, task._idHex)) {
				it.remove();
				// Stops at the first match, so only one entry is removed if ids repeat.
				break;
			}
		}
	}

	public boolean containHero(String idHex) {
		for (ProcessTaskPO task : list) {
			// Returns true as soon as any task lists the hero. Relies on heroIds being non-null,
			// which initialize ensures for tasks already in the list.
			if (task.heroIds.contains(idHex)) {
				return true;
			}
		}
		return false;
	}
}
