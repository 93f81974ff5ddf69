/*
 * One entry of the prize pool, made of a match type, a win or loss prize type, an inclusive star
 * range, a draw weight and reward text that decode turns into reward. CrossGradePrizeSheet filters
 * rows by the first three and draws among the remaining rows by weight.
 */
package com.rennorex.tcg.game.config.mix.grade.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class CrossGradePrizeRow extends ERow {
	@ApiField(note = "赛事类型")
	public int type;
	@ApiField(note = "玩家起始星级")
	public int minStar;
	@ApiField(note = "玩家结束星级")
	public int maxStar;
	@ApiField(note = "奖品类型")
	public int prizeType;
	@ApiField(note = "奖品")
	private String prizeStr;
	public MixRes reward;
	@ApiField(note = "权重")
	public double weight;

	@Override
	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("ID");
		type = xr.getInteger("赛事类型");
		prizeType = xr.getInteger("奖品类型");
		prizeStr = xr.getString("奖品");
		// A missing weight becomes 0, and either star bound becomes 0 when its cell is absent.
		weight = xr.getDouble("权重", 0D);
		minStar = xr.getInteger("玩家起始星级", 0);
		// maxStar is read from the 玩家最终星级 column.
		maxStar = xr.getInteger("玩家最终星级", 0);
	}

	@Override
	public void decode() {
		// A blank prize string leaves reward null.
		if (StringUtils.isNotBlank(prizeStr)) {
			reward = new MixRes(prizeStr);
		}
	}

}
