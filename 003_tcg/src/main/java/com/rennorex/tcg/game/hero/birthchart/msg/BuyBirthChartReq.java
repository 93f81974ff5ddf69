/*
 * Handles buying a beast-soul chart from the mall. It looks up the mall row by the requested tid
 * and refuses if that row is missing or the chart bag has no empty grid. Otherwise it runs the
 * generic mall buy with the row's consume and reward, and on success shows the reward dialog.
 */
package com.rennorex.tcg.game.hero.birthchart.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartMallRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 0x05, b = 0x6F, from = 0, to = 2, title = "购买命格の 请求", hasContent = true)
@MsgInputData(type = BuyBirthChartReq.Req.class)
public class BuyBirthChartReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		BirthChartMallRow row = Game.config.birthChart.mall.get(req.tid);
		if (row == null) {
			Game.common.notice.message(master, LangUtil.tts(80267, "兽魂不存在"));
			return;
		}
		// Zero free grids stops the purchase before basicBuy runs, so nothing is charged when the
		// bag is full.
		int number = master.birthChart.gridEmpty();
		if (number == 0) {
			Game.common.notice.message(master, LangUtil.tts(80309, "兽魂背包空间不足，请再腾出1个格子再来祈祷吧"));
			return;
		}
		// The operation code is set before basicBuy and cleared after it, whether or not it succeeds.
		master.cur.op.setOperation(820); // 购买兽魂
		EcResult buy = Game.res.mall.basicBuy(master, row.consume, row.reward);
		if (!buy.ok()) {
			// Clearing here on failure, and again below on success, keeps later actions from
			// running under this operation code.
			master.cur.op.clearOperation();
			Game.common.notice.message(master, buy.getErrormsg());
			return;
		}
		master.cur.op.clearOperation();
		Game.common.notice.dialogReward(master, row.reward);
	}

	@ApiClass(note = "购买命格 の 请求参数")
	public static class Req {
		@ApiField(note = "商品ID", description = "")
		public int tid;
	}
}
