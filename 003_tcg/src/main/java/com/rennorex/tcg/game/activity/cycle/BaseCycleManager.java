/*
 * Base for managers of repeating activities: initialization parses times, schedules the next check
 * and records the current activity id. On each tick, once the scheduled time has passed, the id is
 * re-read; on a change, updateStatus runs and customizeAction runs on every online master.
 * Subclasses supply getActivityId, and must override newCheckTime for any tick to get past the
 * time check.
 */
package com.rennorex.tcg.game.activity.cycle;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.function.Consumer;

/**
 * 基类：循环活动管理器
 *
 */
public abstract class BaseCycleManager extends StdModule
{
	@ApiField(note = "活动ID", description = "当前正在进行的活动id")
	public int activityId;
	@ApiField(note = "下次检测时间")
	public long checkTime;

	@Override
	protected void initializeSelf()
	{
		// 解析时间
		parseTime();
		// 重置检测时间
		resetCheckTime();
		// 刷新当前活动id
		activityId = getActivityId();
	}

	@Override
	protected void tickSelf()
	{
		// 检查时间无效
		if (checkTime == 0 || checkTime > System.currentTimeMillis())
		{
			// checkTime 0 means no check is scheduled; with the default newCheckTime returning 0,
			// a subclass never gets past this point.
			return;
		}
		// 刷新活动id
		int newActivityId = getActivityId();
		// 存在活动变更
		if (activityId != newActivityId)
		{
			activityId = newActivityId;
			// 刷新状态
			updateStatus();
			// 遍历在线主角
			Game.master.holder.activeForOnline(customizeAction());
		}
		// 重置检测活动时间
		resetCheckTime();
	}

	/**
	 * 自定义行为 ： 当活动ID变更时
	 */
	protected Consumer<MasterPO> customizeAction()
	{
		return m -> {
		};
	}

	/**
	 * 重置检测时间
	 */
	protected void resetCheckTime()
	{
		checkTime = newCheckTime();
	}

	/**
	 * 获取最新的检测时间
	 */
	protected long newCheckTime()
	{
		return 0;
	}

	/**
	 * 解析活动时间
	 */
	protected void parseTime()
	{
	}

	/**
	 * 获取活动ID
	 */
	protected abstract int getActivityId();

	/**
	 * 状态更新（活动ID变更）
	 */
	protected void updateStatus()
	{

	}
}
