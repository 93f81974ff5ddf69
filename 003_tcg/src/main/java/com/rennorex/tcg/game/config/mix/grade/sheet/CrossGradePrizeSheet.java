/*
 * Draws a match reward from the prize pool. randomRewardByTypeAndResult keeps the rows that fit
 * the match type, the win or loss and the player's star, and wraps each one in a PrizeRW that
 * carries its weight. It then draws from that weighted list without replacement and adds the items
 * of every drawn reward into one result.
 */
package com.rennorex.tcg.game.config.mix.grade.sheet;

import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.d.GDCrossGrade;
import com.rennorex.tcg.game.config.mix.grade.row.CrossGradePrizeRow;
import com.rennorex.tcg.game.util.random.RWItem;
import com.rennorex.tcg.game.util.random.RWList;

public class CrossGradePrizeSheet extends ESheet<CrossGradePrizeRow> {

	@Override
	public String getSheetName() {
		return "段位赛奖品库";
	}

	@Override
	protected CrossGradePrizeRow buildRow() {
		return new CrossGradePrizeRow();
	}

	public MixRes randomRewardByTypeAndResult(int type, boolean win, int star) {
		int rewardNum;

		// Any type other than TYPE_COMMON uses the KING_REWARD_NUM count.
		if (type == GDCrossGrade.TYPE_COMMON)
			rewardNum = GDCrossGrade.COMMON_REWARD_NUM;
		else
			rewardNum = GDCrossGrade.KING_REWARD_NUM;

		RWList<PrizeRW> rwList = new RWList<>();
		for (CrossGradePrizeRow row : this.getList()) {
			if (row.type != type) // 先比较type，逐步筛选
				continue;

			// 胜利取奖品类型1，失败取奖品类型2
			if (row.prizeType != (win ? 1 : 2))
				continue;

			// Both bounds are inclusive, so a row for 5 to 10 stars fits stars 5 and 10.
			if (row.minStar > star || star > row.maxStar)
				continue;

			PrizeRW rw = new PrizeRW();
			rw.weight = row.weight;
			rw.reward = row.reward;

			rwList.add(rw);
		}

		// 不放回地抽取rewardNum次，合并奖励
		MixRes reward = new MixRes();
		for (int i = 0; i < rewardNum; i++) {
			// setup is called before every draw, after the previous pick has been removed from the
			// list. With weights 1, 2 and 3 and the 3 drawn first, the second draw chooses only
			// between 1 and 2.
			rwList.setup();
			PrizeRW row = rwList.get();
			// A null draw stops the loop, so the result can hold fewer than rewardNum rewards, or
			// none.
			if (row == null)
				break;
			reward.items.addAll(row.reward.items);

			rwList.list.remove(row);
		}

		rwList.list = null;

		return reward;
	}

	/**
	 * Adapts a prize row to RWItem, and weightPos holds whatever value the list sets through
	 * setWeightPos.
	 */
	private final static class PrizeRW implements RWItem {
		public double weight;
		public MixRes reward;

		@Override
		public double getWeight() {
			return this.weight;
		}

		private double weightPos;

		@Override
		public double getWeightPos() {
			return this.weightPos;
		}

		@Override
		public void setWeightPos(double value) {
			this.weightPos = value;
		}
	}

}
