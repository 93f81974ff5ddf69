/*
 * Server-wide record, stored under a fixed key, of which task competition activities are open.
 * updateActivity compares the stored ids with the current ids. Newly opened activities clear stale
 * rank data, and closed ones have their rank rewards sent. If anything changed, it stores the new
 * list, applies rank sizes and pushes the list to every online player.
 */
package com.rennorex.tcg.game.activity.cycle.taskrank.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.activity.cycle.one.row.TaskPkRow;
import com.rennorex.tcg.game.rank.activity.RankTaskCompetitionList;
import com.rennorex.tcg.game.rank.po.RankTaskCompetitionPO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "任务比拼活动数据记录")
public class TaskPkSPO extends KvMongo {

	private static Logger logger = LoggerFactory.getLogger(TaskPkSPO.class);

	@ApiField(note = "当前开启的活动id们", description = "需要定期检测活动是否过期")
	@MongoMark(elementClass = Integer.class)
	public List<Integer> activityIds;

	@ApiField(note = "下次检测时间")
	public long checkTime;

	public TaskPkRow getRow(int activityId) {
		return Game.config.cycleActivity.taskPk.get(activityId);
	}

	public TaskPkSPO() {
		// The key fixes the stored document this record is read from and saved to.
		key = "activity.cycle.task.pk";
	}

	public void initialize() {
		if (activityIds == null) {
			activityIds = new ArrayList<>();
		}
	}

	/** 更新活动 */
	public void updateActivity(List<Integer> currentIds) {
		logger.info("任务比拼活动发生了变更，当前开启的活动为" + currentIds);
		List<Integer> addIds = new ArrayList<>();
		List<Integer> removeIds = new ArrayList<>();
		for (Integer id : currentIds) {
			if (!activityIds.contains(id)) {
				addIds.add(id);
			}
		}
		for (Integer id : activityIds) {
			if (!currentIds.contains(id)) {
				removeIds.add(id);
			}
		}
		// Openings are handled before closings. Each one looks up its row by id.
		for (Integer id : addIds) {
			onOpen(id);
		}
		for (Integer id : removeIds) {
			onClose(id);
		}
		if (addIds.size() > 0 || removeIds.size() > 0) {
			// Stores the caller's list itself as the new open list.
			this.activityIds = currentIds;
			setRankMaxSize();
			// Only online players are pushed here. Other players reconcile when their own update()
			// pulls the current ids.
			Game.master.holder.activeForOnline((master) -> {
				master.activity.cycle.taskCompetition.updateActivitys(currentIds, true);
			});
		}
	}

	private void setRankMaxSize() {
		for (Integer id : activityIds) {
			TaskPkRow row = getRow(id);
			// Rows with event 0 are given no rank board size.
			if (row.event != 0) {
				RankTaskCompetitionList h = Game.rank.taskPk.getHandler(row.funcId);
				h.maxSize = row.rankMaxSize;
			}
		}
	}

	/** 清理掉过期的储存数据 */
	private void clearOldRankDataSave(int activityId) {
		TaskPkRow row = getRow(activityId);
		if (row.event == 0) {
			return;
		}
		RankTaskCompetitionList h = Game.rank.taskPk.getHandler(row.funcId);
		List<RankTaskCompetitionPO> rankList = h.getList();
		if (rankList == null || rankList.size() == 0) {
			return;
		}
		// Only the first entry's time is checked. If it predates the activity's start, the whole
		// board is taken as left over from an earlier run and is emptied and saved. Example: a
		// start of 1000 with a first record at 900 clears the board.
		RankTaskCompetitionPO rankData = rankList.get(0);
		if (rankData.recordTime < row.startTime) {
			h.setList(new ArrayList<>());
			h.parent.save();
		}
	}

	private void onOpen(int activityId) {
		clearOldRankDataSave(activityId);
	}

	/** 结束后发放奖励 */
	private void onClose(int activityId) {
		TaskPkRow row = getRow(activityId);
		if (row != null) {
			// Rewards go through the handler for the row's function id, tagged with the activity
			// id.
			Game.rank.taskPk.getHandler(row.funcId).sendReward(activityId);
		}
	}
}
