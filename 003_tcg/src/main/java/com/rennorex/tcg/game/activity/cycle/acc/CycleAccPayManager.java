/*
 * Keeps the current cycle accumulated-pay activity id and its shared status record in step with
 * the configured activity rows. Initialization parses the rows, schedules the next start or end
 * time, finds the active row and loads the status from the key-value store, creating it if absent.
 * Each due tick re-reads the id and, on a change, updates the status and every online master
 * before scheduling again. save writes the status back.
 */
package com.rennorex.tcg.game.activity.cycle.acc;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.acc.spo.CycleAccPaySPO;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.accpay.row.CycleAccPayRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 循环积天豪礼
 *
 */
@ApiClass(note = "循环积天豪礼管理")
public class CycleAccPayManager extends StdModule
{
	@ApiField(note = "活动ID", description = "当前正在进行的活动id")
	public int activityId;
	@ApiField(note = "下次检测时间")
	public long checkTime;
	@ApiField(note = "积天豪礼状态")
	public CycleAccPaySPO status;

	@Override
	protected void initializeSelf()
	{
		// 解析时间
		parseTime();
		// 重置检测时间
		resetCheckTime();
		// 刷新当前活动id
		activityId = getActivityId();
		// 获取& 补充更新当前状态
		status = Game.db.kv.find("activity.cycle.acc.pay", CycleAccPaySPO.class);
		if (status == null)
		{
			status = new CycleAccPaySPO();
		}
		// Runs for both loaded and newly created status, so it matches the id found at startup.
		status.updateActivity(activityId);
	}

	@Override
	protected void tickSelf()
	{
		// 检查时间无效
		if (checkTime == 0 || checkTime > System.currentTimeMillis())
		{
			return;
		}
		// 刷新活动id
		int newActivityId = getActivityId();
		// 存在活动变更
		if (activityId != newActivityId)
		{
			activityId = newActivityId;
			// 刷新状态
			status.updateActivity(newActivityId);
			// 遍历在线主角
			Game.master.holder.activeForOnline(master -> {
				// Online masters receive status.activityId, read after status.updateActivity,
				// rather than newActivityId directly.
				master.activity.cycle.accPay.updateActivity(getRealActivityId(), true);
			});
			// 重置检测活动时间
			resetCheckTime();
		}
	}

	/**
	 * 保存
	 */
	public void save()
	{
		Game.db.kv.save(status);
	}

	/**
	 * 解析活动时间
	 */
	private void parseTime()
	{
		for (CycleAccPayRow row : Game.config.cycleAcc.base.getList())
		{
			row.parseTime();
		}
	}

	/**
	 * 重置检测
	 */
	public void resetCheckTime()
	{
		// Example: rows 100–200 and 300–400 with now 150 give 200 (end of the running row) and 300
		// (next start), so checkTime is 200; when every row has ended, checkTime stays 0 and ticks
		// stop checking.
		checkTime = 0;
		List<Long> list = new ArrayList<>();
		long now = System.currentTimeMillis();
		for (CycleAccPayRow row : Game.config.cycleAcc.base.getList())
		{
			// 尚未开始的活动
			if (row.startTime > now)
			{
				list.add(row.startTime);
			}
			// 进行中的活动
			else if (row.endTime > now)
			{
				list.add(row.endTime);
			}
		}
		// 存在待激活的活动
		if (list.size() > 0)
		{
			checkTime = Collections.min(list);
		}
	}

	private int getActivityId()
	{
		CycleAccPayRow row = Game.config.cycleAcc.base.getRowByTime(System.currentTimeMillis());
		if (row == null)
		{
			// 0 is returned when no row covers the current time.
			return 0;
		}
		return row.activityId;
	}

	@JsonIgnore
	public int getRealActivityId()
	{
		return status.activityId;
	}
}
