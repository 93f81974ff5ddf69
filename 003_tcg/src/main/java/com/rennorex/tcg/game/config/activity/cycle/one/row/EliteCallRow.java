/*
 * Describes one elite-call activity. parse reads its timing columns, recommended-hero text, camp
 * guarantee text, and the group and shop ids that point at the other elite-call rows. decode
 * splits the two texts with SplitParser into PickHeroParam and CampParam lists, which getHeroParam
 * and getCampParam search linearly. parseTime computes startTime and endTime from
 * Game.status.openTime, the same way the daily-limit row does.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "精英召唤活动")
public class EliteCallRow extends ERow {
	@ApiField(note = "活动id")
	public int activityId;
	
	@ApiField(note = "活动名称")
	public String name;
	
	@ApiField(note = "开启天数")
	private int openDay;
	
	@ApiField(note = "开启时间")
	private String openTimeStr;
	
	@ApiField(note = "结束天数")
	private int endDay;
	
	@ApiField(note = "结束时间")
	private String endTimeStr;
	
	@ApiField(note = "本期推荐英雄")
	private String heroStr;
	
	
	@ApiField(note = "必出指定阵营英雄次数")
	private String campStr;
	
	@ApiField(note = "正常星组")
	public int normalGroup;
	
	@ApiField(note = "幸运星组")
	public int luckyGroup;
	
	@ApiField(note = "不幸星组")
	public int unluckyGroup;
	
	@ApiField(note = "召唤次数奖励分组")
	public int callRewardGroup;
	
	@ApiField(note = "商店ID")
	public int mallId;
	
	public long startTime;
	public long endTime;
	
	public List<PickHeroParam> pickHeroParams;
	
	private List<CampParam> campParams;

	
	@Override
	public void parse(XSSFRowWrap xr) {
		// id and activityId are read from the same column, with default 0.
		id = xr.getInteger("活动ID", 0);
		activityId = xr.getInteger("活动ID", 0);
		name = xr.getString("活动名称");
		openDay = xr.getInteger("开启天数", 0);
		openTimeStr = xr.getString("开启时间");
		endDay = xr.getInteger("结束天数", 0);
		endTimeStr = xr.getString("结束时间");
		heroStr = xr.getString("本期推荐英雄");
		campStr = xr.getString("必出指定阵营英雄次数");
		// The three star groups each default to 1 when empty, while the reward group and shop id
		// default to 0.
		normalGroup = xr.getInteger("正常星组", 1);
		luckyGroup = xr.getInteger("幸运星组", 1);
		unluckyGroup = xr.getInteger("不幸星组", 1);
		callRewardGroup = xr.getInteger("召唤次数奖励分组", 0);
		mallId = xr.getInteger("商店ID", 0);
	}
	
	/**
	 * Returns the first entry whose hero tid matches. It returns null when decode has not run or
	 * no entry matches. With duplicate tids, later entries are never reached.
	 */
	public PickHeroParam getHeroParam(int heroTid) {
		if (pickHeroParams == null) return null;
		for (PickHeroParam param : pickHeroParams) {
			if (param.heroTid != heroTid) continue;
			return param;
		}
		return null;
	}
	
	/**
	 * Same linear search by camp byte: null before decode or when nothing matches, otherwise the
	 * first match.
	 */
	public CampParam getCampParam(byte camp) {
		if(campParams == null)return null;
		for(CampParam param : campParams) {
			if(param.camp != camp)continue;
			return param;
		}
		return null;
	}
	
	@ApiClass(note = "自选英雄权重配置")
	public static final class PickHeroParam{
		@SplitParse(order=0)
		public int heroTid;
		
		/**
		 * SplitParser fills fields by their order value: heroTid at position 0, weight at position
		 * 1. An omitted weight takes defaultValue 1.
		 */
		@SplitParse(order=1,defaultValue="1")
		public double weight;
	}
	
	@ApiClass(note = "阵营保底配置")
	public static final class CampParam{
		@ApiField(note = "阵营")
		@SplitParse(order=0)
		public byte camp;
		
		/**
		 * An omitted guarantee count takes defaultValue 1.
		 */
		@ApiField(note = "保底次数")
		@SplitParse(order=1,defaultValue="1")
		public int guaranteeNum;
	}

	@Override
	public void decode() {
		// Both lists start empty, so a blank column yields an empty list rather than null. After
		// decode, the getters return null only when nothing matches.
		pickHeroParams = new ArrayList<>();
		if (StringUtils.isNotBlank(heroStr)) {
			pickHeroParams = SplitParser.parse(PickHeroParam.class, heroStr);
		}
		campParams = new ArrayList<>();
		if(StringUtils.isNotBlank(campStr)) {
			campParams = SplitParser.parse(CampParam.class, campStr);
		}
	}
	
	/**
	 * The day columns are one-based: openDay 3 gives offset 2 from the server open time.
	 */
	public void parseTime() {
		startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay - 1, openTimeStr);
		endTime = TimeTools.getRealTimestamp(Game.status.openTime, endDay - 1, endTimeStr);
	}
}
