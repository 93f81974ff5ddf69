/*
 * Holds country-war settings and codes. initialize fills the non-final fields here and the three
 * lookup-based limits in the nested RankMax, so those read as zero until it runs. The other nested
 * classes only hold numeric codes, except CityType. Its two checks group city types for base-camp
 * and fighting rules, and a neutral base camp passes both.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "国战")
public class GDCountryWar {
	@ApiField(note = "国战最少开服天数限制")
	public static int OPEN_DAY_MIN;
	
	@ApiField(note = "战乱状态持续时间", description = "毫秒")
	public static long CHAOS_MS;
	
	@ApiField(note = "超级阵营的城池数", description = "有且仅有一个超级阵营则其他阵营联盟")
	public static int SUPER_CAMP_CITY_NUM;
	
	@ApiField(note = "国战初始报名玩家人数")
	public static final int INIT_SIGN_NUM = 100;
	
	/**
	 * Together with END_TIME_STR this fixes the end at 23:00:00 on day 7 of the week, which the
	 * note marks as Sunday.
	 */
	@ApiField(note = "国战结束时间", description = "周日")
	public static final int END_DAY = 7;
	
	@ApiField(note = "国战结束时间", description = "")
	public static final String END_TIME_STR = "23:00:00";
	
	@ApiField(note = "国战报名时间", description = "")
	public static final String SIGN_TIME_STR = "23:45:00";
	
	@ApiField(note = "特殊事件刷新小时数", description = "")
	public static int BUILD_EVENT_HOUR;
	
	@ApiField(note = "随机奖励城池数量最小值", description = "")
	public static int RANDOM_RWD_CITY_MIN;
	
	@ApiField(note = "随机奖励城池数量最大值", description = "")
	public static int RANDOM_RWD_CITY_MAX;
	
	@ApiField(note = "全服日志上限", description = "")
	public static int GLOBAL_LOG_MAX;
	
	@ApiField(note = "个人日志上限", description = "")
	public static int MY_LOG_MAX;
	
	@ApiField(note = "结算奖励延迟时间", description = "1分钟")
	public static long SETTLE_RWD_DELAY_MS = 60000;
	
	public static void initialize() {
		OPEN_DAY_MIN = GDParamTool.getInt(62000, 29);
		// getLong times 60000 is long arithmetic that turns minutes into ms: 15 becomes 900000.
		CHAOS_MS = GDParamTool.getLong(62001, 15)*60000;
		SUPER_CAMP_CITY_NUM = GDParamTool.getInt(62002, 10);
		BUILD_EVENT_HOUR = GDParamTool.getInt(62005, 6);
		RANDOM_RWD_CITY_MIN = GDParamTool.getInt(62006, 2);
		RANDOM_RWD_CITY_MAX = GDParamTool.getInt(62007, 8);
		GLOBAL_LOG_MAX = GDParamTool.getInt(62008, 100);
		MY_LOG_MAX = GDParamTool.getInt(62009, 30);
		// Rank sizes for the seize, kill and damage boards come from lookups, while the camp-point
		// board size stays the constant RankMax.CAMP_POINT_MAX of 4.
		RankMax.SEIZE_CITY = GDParamTool.getInt(62010, 100);
		RankMax.KILL= GDParamTool.getInt(62011, 100);
		RankMax.DAMAGE = GDParamTool.getInt(62012, 100);
	}
	
	
	
	@ApiClass(note = "国战-城池类型")
	public static class CityType {
		@ApiField(note = "大本营")
		public static final byte BASE_CAMP = 1;
		@ApiField(note = "中立大本营")
		public static final byte NETURAL_BASE_CAMP = 2;
		@ApiField(note = "普通城池")
		public static final byte NORMAL_CITY = 3;
		
		/**
		 * True for types 1 and 2, so a neutral base camp counts as a base camp.
		 */
		public static boolean isBaseCamp(int type) {
			return type == CityType.BASE_CAMP || type == CityType.NETURAL_BASE_CAMP;
		}
		
		/**
		 * True for types 2 and 3. Type 1 (BASE_CAMP) returns false, while the neutral base camp
		 * passes both this check and isBaseCamp.
		 */
		public static boolean fightAble(int type) {
			return type == CityType.NETURAL_BASE_CAMP || type == CityType.NORMAL_CITY;
		}
	}
	
	@ApiClass(note = "国战-任务类型")
	public static class TaskType {
		@ApiField(note = "打开面板")
		public static final int OPEN_PANEL = 1;
		@ApiField(note = "进攻次数")
		public static final int ATTACK_TIME = 2;
		@ApiField(note = "进攻胜利次数")
		public static final int ATTACK_WIN_TIME = 3;
		@ApiField(note = "单场战斗伤害")
		public static final int SINGLE_PLAY_DAMAGE = 4;
		@ApiField(note = "今日总伤害")
		public static final int TOTAL_DAMAGE = 5;
		@ApiField(note = "占领城池数量")
		public static final int SEIZE_CITY_NUM = 6;
		@ApiField(note = "随机商店购买次数")
		public static final int RANDOM_MALL_BUY_TIME = 7;
		@ApiField(note = "迁移至中立大本营")
		public static final int MOVE_NETURAL_BASE_CAMP_TIME = 8;
		@ApiField(note = "进攻中立大本营")
		public static final int ATTACK_NETURAL_BASE_CAMP_TIME = 9;
		@ApiField(note = "服战聊天次数")
		public static final int CHAT_TIME = 10;
		@ApiField(note = "迁移次数")
		public static final int MOVE_TIME = 11;
		@ApiField(note = "使用迁移令次数")
		public static final int USE_MIGRATE_ORDER_TIME = 12;
	}
	
	@ApiClass(note = "国战-排行榜类型")
	public static class RankType {
		@ApiField(note = "阵营积分")
		public static final byte CAMP_POINT = 1;
		@ApiField(note = "占领城池")
		public static final byte SEIZE_CITY = 2;
		@ApiField(note = "杀敌榜")
		public static final byte KILL = 3;
		@ApiField(note = "伤害榜")
		public static final byte DAMAGE = 4;
	} 
	
	@ApiClass(note = "国战-排行榜上限")
	public static class RankMax {
		@ApiField(note = "阵营积分排行榜上限")
		public static final int CAMP_POINT_MAX = 4;
		
		@ApiField(note = "占领城池")
		public static int SEIZE_CITY;
		@ApiField(note = "杀敌榜")
		public static int KILL;
		@ApiField(note = "伤害榜")
		public static int DAMAGE;
	} 
	
	@ApiClass(note = "国战-战场日志类型")
	public static class LogType {
		@ApiField(note = "攻下城池")
		public static final int SEIZE_CITY = 1;
		
		@ApiField(note = "联盟成立")
		public static final int ALLY_SET_UP = 2;
		@ApiField(note = "联盟解散")
		public static final int ALLY_DISMISS = 3;
	}
	
	@ApiClass(note = "国战-事件类型")
	public static class EventType {
		@ApiField(note = "无")
		public static final int NONE = 0;
		@ApiField(note = "随机商店")
		public static final int MALL = 1;
		@ApiField(note = "随机奖励")
		public static final int RWD = 2;
	}
	
	@ApiClass(note = "国战-特殊道具")
	public static class ItemType {
		@ApiField(note = "攻城令")
		public static final int SIEGE_ORDER = 1;
		
		@ApiField(note = "迁移令")
		public static final int MIGRATE_ORDER=2;
	}
	
	@ApiClass(note = "国战-阵营")
	public static class Camp {
		@ApiField(note = "未定义", description = "相当于没有阵营")
		public static final int UNSIGNED_CAMP = 0;
		
		@ApiField(note = "中立阵营")
		public static final int NEUTRAL = 5;
	}
}
