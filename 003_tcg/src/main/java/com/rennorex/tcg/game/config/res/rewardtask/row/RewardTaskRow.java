/*
 * One reward task from the task pool. parse copies the raw cells, then decode turns them into a
 * reward bundle, a silver cost, a scaled time requirement and a list of allowed camps.
 */
package com.rennorex.tcg.game.config.res.rewardtask.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "悬赏任务库")
public class RewardTaskRow extends ERow {

	@ApiField(note = "品质")
	public int quality;

	public MixRes consume;
	public MixRes reward;

	public List<Byte> camps;

	@ApiField(note = "奖励")
	private String rewardCfg;

	@ApiField(note = "所需银两")
	private int silver;
	@ApiField(note = "所需时间")
	private long time;

	@ApiField(note = "英雄星级要求")
	public int star;

	@ApiField(note = "英雄阵营要求")
	private String campStr;

	public long timeRequired;

	@ApiField(note = "最大派遣英雄数量")
	public int maxNum;

	@Override
	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("任务ID");
		quality = xr.getInteger("品质", 0);
		rewardCfg = xr.getString("奖励");
		silver = xr.getInteger("所需银两", 0);
		time = xr.getLong("所需时间", 0l);
		star = xr.getInteger("英雄星级要求", 0);
		campStr = xr.getString("英雄阵营要求");
		// Unlike the other numeric columns, this one is read without a default.
		maxNum = xr.getInteger("最大派遣英雄数量");
	}

	@Override
	public void decode() {
		// reward and consume are always created, even when empty, so after decode they are never
		// null.
		reward = new MixRes();
		if (StringUtils.isNotBlank(rewardCfg)) {
			reward.parse(rewardCfg);
		}
		consume = new MixRes();
		if (silver > 0) {
			// 银两消耗
			consume.addItem(new MixResItem((byte) 0, 2, silver));
		}
		// The value is multiplied by 1000, so 3600 gives 3600000. When time is 0 or less,
		// timeRequired keeps its current value, which is 0 for a new row.
		if (time > 0) {
			timeRequired = time * 1000l;
		}
		camps = new ArrayList<>();
		if (StringUtils.isNotBlank(campStr)) {
			// Camps are separated by '#', so "1#3" gives [1, 3]. A part that is not a number, or
			// is out of byte range, throws NumberFormatException.
			camps = Arrays.asList(campStr.split("#")).stream().map(Byte::parseByte).collect(Collectors.toList());
		}
	}

}
