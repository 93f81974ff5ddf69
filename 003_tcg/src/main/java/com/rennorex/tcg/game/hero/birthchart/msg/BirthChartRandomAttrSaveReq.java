/*
 * Commits the pending attributes from a wash request into the chart's current attributes. It
 * repeats the wash handler's lookup and quality checks, requires a non-empty pending map, merges
 * it in, then clears it and replies with the full current attribute map. No cost is charged here.
 */
package com.rennorex.tcg.game.hero.birthchart.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartBaseRow;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartQualityRow;
import com.rennorex.tcg.game.item.birthchart.BirthChartPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import org.apache.commons.lang3.StringUtils;

@MsgDef(
		codec = 1,
		a = 5,
		b = 109,
		from = 0,
		to = 2,
		title = "兽魂洗练保存の 请求",
		hasContent = true)
@MsgInputData(type = BirthChartRandomAttrSaveReq.Req.class)
public class BirthChartRandomAttrSaveReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		BirthChartPO birthChart = Game.res.birthChart.getBirthChart(master, req.birthChartIdHex, req.heroIdHex, req.pos);

		if (birthChart == null) {
			Game.common.notice.message(master, LangUtil.tts(80267, "兽魂不存在"));
			return;
		}

		BirthChartBaseRow row = birthChart.getRow();
		if (row == null) {
			Game.common.notice.message(master, LangUtil.tts(80288, "所选兽魂已从模板表中删除"));
			return;
		}
		BirthChartQualityRow qualityRow = Game.config.birthChart.quality.get(row.quality);
		if (qualityRow == null) {
			Game.common.notice.message(master, LangUtil.tts(80290, "兽魂品质有误"));
			return;
		}

		if (qualityRow.randomAttrNum <= 0) {
			Game.common.notice.message(master, LangUtil.tts(80292, "该品质的兽魂无法洗练"));
			return;
		}

		// Saving twice in a row fails on the second call, because the first call empties
		// randomAttrsTemp.
		if (birthChart.randomAttrsTemp == null || birthChart.randomAttrsTemp.size() <= 0) {
			Game.common.notice.message(master, LangUtil.tts(80308, "不存在缓存属性"));
			return;
		}

		// putAll overwrites only the positions present in the pending map. Clearing afterwards
		// stops the same rolls from being committed again and makes the next wash start from the
		// saved groups.
		birthChart.randomAttrs.putAll(birthChart.randomAttrsTemp);
		birthChart.randomAttrsTemp.clear();

		// Power is recomputed only when a hero ID was given, which is when the chart is worn, and
		// bag charts skip it.
		if (StringUtils.isNotBlank(req.heroIdHex)) {
			master.power.updatePower(1001);
		}

		new BirthChartRandomAttrSaveResp(birthChart, req.heroIdHex, req.pos).sendNow(master);
	}

	@ApiClass(note = "兽魂洗练保存 の 请求参数")
	public static class Req {

		@ApiField(
				note = "需要保存的兽魂ID",
				description = "必传")
		public String birthChartIdHex;

		@ApiField(
				note = "英雄ID",
				description = "如果是英雄身上的兽魂则还需要传英雄id")
		public String heroIdHex;

		@ApiField(
				note = "部位ID",
				description = "如果是英雄身上的兽魂则还需要传部位id")
		public byte pos;

	}

}
