/*
 * Holds static timing and threshold constants read by other code: three long intervals, then int
 * values for recent-contact saving, cross-server syncs and common saves. They are compile-time
 * constants, so a changed value reaches callers only once they are recompiled.
 */
package com.rennorex.tcg.game.config;

/**
 * 定时器控制参数
 * @名称 PerformanceParams
 */
public class PerformanceParams {

	public static final long TICK_INTERVAL = 1000 ;			// ticker 计算间隔
	public static final long HEART_BEAT_INTERVAL = 90000 ;	// 心跳超时
	public static final long FRIEND_RECOMMEND_POOL_UPDATE_INTERVAL = 60000 ;	// 推荐好友池刷新
	
	public static final int MASTER_RECENT_LIST_SAVE_TRIGGER = 234 ;		// 最近联系人变动到一定程度
	public static final int CROSS_MEMBER_SYNC_INTERVAL = 181 ;			// 跨服成员同步到中心服
	public static final int CROSS_SAVE_STATUS_INTERVAL = 121 ;			// 跨服保存间隔
	
	public static final int CROSS_RANK_POWER_SYNC_INTERVAL = 61 ;					// 跨服排行榜战力同步
	public static final int CROSS_RANK_GUILD_SYNC_INTERVAL = 111 ;	// 跨服排行棒工会同步
	public static final int CROSS_RANK_CONSUME_SYNC_INTERVAL = 61 ; 
	public static final int ZONE_RANK_CONSUME_SYNC_INTERVAL = 61 ;
	public static final int COMMON_SAVE_INTERVAL = 1800 ;
}
