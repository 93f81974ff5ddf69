/*
 * Raises one birth chart's level by feeding it other birth charts and experience items. Every
 * check runs before anything changes: the target must exist, not be an experience chart, be under
 * its level cap and not be in the share bag, and each fed chart or item is validated while its
 * experience and refund are summed. Only then, under operation 1405, are items spent, charts
 * removed, experience added and rewards granted.
 */
package com.rennorex.tcg.game.hero.birthchart.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartBaseRow;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartQualityRow;
import com.rennorex.tcg.game.item.birthchart.BirthChartPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

@MsgDef(codec = 1, a = 5, b = 105, from = 0, to = 2, title = "兽魂升级の 请求", hasContent = true)
@MsgInputData(type = BirthChartLevelUpReq.Req.class)
public class BirthChartLevelUpReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);

		BirthChartPO birthChart = Game.res.birthChart.getBirthChart(master, req.birthChartIdHex, req.heroIdHex, req.pos);
		if (birthChart == null) {
			Game.common.notice.message(master, LangUtil.tts(80267, "兽魂不存在"));
			return;
		}

		// Quality 0 marks an experience chart, which this handler refuses to level.
		if (birthChart.getRow().quality == 0) {
			Game.common.notice.message(master, LangUtil.tts(80273, "经验兽魂无法升级"));
			return;
		}

		// The level cap is looked up from the chart's quality and current grade; reaching it
		// blocks further feeding.
		if(birthChart.level >= Game.config.birthChart.exp.getMaxLevelRow(birthChart.getRow().quality,birthChart.grade).level) {
			Game.common.notice.message(master,LangUtil.tts(80274,"兽魂已升到最高等级"));
			return;
		}
		
		// Only both sources being null is rejected; an empty list or an empty MixRes still passes
		// this check.
		if (req.consumeIds == null && req.consume == null) {
			Game.common.notice.message(master, LangUtil.tts(80275, "至少吞噬一个兽魂"));
			return;
		}

		if(birthChart.isInShareBag()) {
			Game.common.notice.message(master,LangUtil.tts(80819,"兽魂已被锁定"));
			return;
		}
		
		int oldLevel = birthChart.level;
		
		int expAdd = 0;
		MixRes reward = new MixRes();

		if (req.consumeIds != null) {
			Set<String> consumedIds = new HashSet<>();
			for (String idHex : req.consumeIds) {
				BirthChartPO consume = master.birthChart.getItem(idHex);
				// Rejects unknown ids, the target itself, and any id listed twice, since the set's
				// add returns false for a repeat.
				if (consume == null || consume == birthChart || !consumedIds.add(consume._idHex)) {
					Game.common.notice.message(master, LangUtil.tts(80276, "吞噬的兽魂不存在"));
					return;
				}

				if(consume.isInShareBag()) {
					Game.common.notice.message(master,LangUtil.tts(80819,"兽魂已被锁定"));
					return;
				}
				
				// Besides charts inside the share bag, a chart that bcShareBag.isTop reports for
				// its id and tid is refused too.
				if(master.bcShareBag.isTop(consume._idHex, consume.tid)) {
					Game.common.notice.message(master,LangUtil.tts(80819,"兽魂已被锁定"));
					return;
				}
				
				
				BirthChartQualityRow qualityRow = Game.config.birthChart.quality.get(consume.getRow().quality);
				if(qualityRow == null) {
					Game.common.notice.message(master, LangUtil.tts(80277, "吞噬的兽魂品质有误"));
					return;
				}
				
				// Each fed chart adds its refund to reward and its experience to expAdd; nothing
				// on the player changes yet.
				reward.addList(consume.getConsumeRwd());
				expAdd += consume.getConsumeExp(true);
			}
		}

		if (req.consume != null) {
			for (MixResItem item : req.consume.items) {
				// only item-type resources can be consumed as experience
				if (item.type != 6) {
					Game.common.notice.message(master, LangUtil.tts(80278, "吞噬的经验有误"));
					return;
				}

				BirthChartBaseRow baseRow = Game.config.birthChart.base.get(item.limit);
				// item.limit is used as the base config id, and only base rows of type 0 count as
				// experience.
				if (baseRow == null || baseRow.type != 0) {
					Game.common.notice.message(master, LangUtil.tts(80280, "吞噬的经验兽魂有误"));
					return;
				}

				// For example, three items whose row gives baseExp 50 add 150 experience.
				expAdd += baseRow.baseExp * item.num;
			}
		}

		master.cur.op.setOperation(1405);

		// Items are spent first because this step can fail; the chart removals below are not
		// checked, so a failure here returns before any chart is removed.
		if (req.consume != null) {
			EcResult r = req.consume.consume(master, null);
			if (!r.ok()) {
				// The operation is cleared on this early return as well.
				master.cur.op.clearOperation();
				Game.common.notice.message(master, r.getErrormsg());
				return;
			}
		}

		if (req.consumeIds != null) {
			for (String idHex : req.consumeIds) {
				master.birthChart.removeItem(idHex, null);
			}
		}

		// All gathered experience is added in one call, after the fed charts are gone.
		birthChart.addExp(expAdd);

		reward.add(master);
		Game.common.notice.dialogReward(master, reward);

		//发送兽魂数据通知
		new BirthChartLevelUpResp(birthChart, req.heroIdHex, req.pos).sendNow(master);

		Game.common.notice.message(master, LangUtil.tts(80284, "吞噬成功"));
		master.cur.op.clearOperation();
		
		master.bcShareBag.onBirthchartChange(birthChart);

		//如果是英雄身上的兽魂 且等级发生了变化;则更新最强战力
		if(StringUtils.isNotBlank(req.heroIdHex) && birthChart.level != oldLevel) {
			master.power.updatePower(1001);
		}
	}

	@ApiClass(note = "兽魂升级 の 请求参数")
	public static class Req {
		@ApiField(note = "需要升级的兽魂ID", description = "必传")
		public String birthChartIdHex;
		@ApiField(note = "英雄ID", description = "如果是英雄身上的兽魂则还需要传英雄id")
		public String heroIdHex;
		@ApiField(note = "部位ID", description = "如果是英雄身上的兽魂则还需要传部位id")
		public byte pos;
		@ApiField(note = "被吞噬的非经验兽魂们", description = "只能是背包里的兽魂", valueClass = String.class)
		public List<String> consumeIds;
		@ApiField(note = "被吞噬的经验兽魂们", description = "", valueClass = MixRes.class)
		public MixRes consume;
	}

}
