/*
 * Defines group-champion constants: six schedule periods numbered 1 to 6, team size and
 * application caps, member positions and rank kinds. The team creation cost is the only value
 * built at run time. initialize parses it into a MixRes, and it is null before that.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;

@ApiClass(note = "组队冠军赛")
public class GDGroupChampion{
	@ApiClass(note = "组队冠军赛-赛程阶段")
	public static class Period{
		@ApiField(note = "未开赛")
		public static final int BEFROE_MATCH = 1;
		@ApiField(note = "组队")
		public static final int TEAM_UP = 2;
		@ApiField(note = "选拔赛")
		public static final int TRIAL = 3;
		@ApiField(note = "公示期")
		public static final int PUBLICITY = 4;
		@ApiField(note = "淘汰赛")
		public static final int KNOCK_OUT = 5;
		@ApiField(note = "比赛结束后")
		public static final int AFTER_MATCH = 6;
		/**
		 * Lists every period so isValid can test membership. A new period constant must be added
		 * here too, or isValid rejects it.
		 */
		public static final int[] all = new int[] {BEFROE_MATCH,TEAM_UP,TRIAL,PUBLICITY,KNOCK_OUT,AFTER_MATCH};
		public static boolean isValid(int period) {
			// Linear scan over the six entries: isValid(0) and isValid(7) return false, while
			// isValid(4) returns true.
			for(int p : all)if(p==period)return true;
			return false;
		}
	}
	@ApiClass(note = "组队冠军赛-组队")
	public static class Team{
		@ApiField(note = "单个跨服组最大队伍数量")
		public static final int MAX_TEAM_NUM = 100;
		@ApiField(note = "单个队伍最大人数")
		public static final int MAX_GROUP_MEMBER_NUM = 3;
		@ApiField(note = "一个队伍中最大申请条数")
		public static final int TEAM_APPLY_MAX = 30;
		@ApiField(note = "一个玩家同时最大申请入队的条数")
		public static final int MASTER_APPLY_MAX = 20;
		@ApiField(note="建立队伍的消耗")
		public static MixRes CREATE_TEAM_CONSUME;
	}
	@ApiClass(note="组队冠军赛-职位")
	public static class Pos{
		@ApiField(note="没有职位")
		public static final int UNDEFINED = 0;
		@ApiField(note="队长")
		public static final int LEADER = 1;
		@ApiField(note="成员")
		public static final int MEMBER = 2;
	}
	@ApiClass(note="组队冠军赛-排行榜类型")
	public static class Rank{
		@ApiField(note="选拔赛")
		public static final int TRIALS = 1;
		@ApiField(note="淘汰赛")
		public static final int KNOCK_OUT = 2;
	}

	public static void initialize() {
		String createCcost = GDParamTool.getString(64001, "0:1:100");
		// Builds a new MixRes on each call, replacing the earlier one.
		Team.CREATE_TEAM_CONSUME = new MixRes(createCcost);
	}
}
