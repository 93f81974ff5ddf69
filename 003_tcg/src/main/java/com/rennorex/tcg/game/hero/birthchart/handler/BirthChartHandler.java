/*
 * Serves player actions on birth charts: recycling, template replacement, random-attribute reset
 * and grade-up. Each action first finds its target through getBirthChart, either in a hero's slot
 * (non-blank hero id plus pos) or in the master's bag (blank hero id). It then checks config
 * tables and costs before changing anything. It sends a response message and, where the chart is
 * worn, recomputes power. Experience refunds are turned into items by calRwdByExp.
 */
package com.rennorex.tcg.game.hero.birthchart.handler;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MsgSending;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResAdder;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.d.GDBirthChart;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartBaseRow;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartExpRow;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartGradeRow;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartProtoRow;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartQualityRow;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartRandomAttrRow;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartAttrResetResp;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartGradeUpResp;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartOffResp;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartRecycleResp;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartReplaceResp;
import com.rennorex.tcg.game.item.birthchart.BirthChartPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "兽魂处理")
public class BirthChartHandler {

	public void initialize() {

	}

	/**
	 * The hero path returns the chart in slot pos only if its id matches birthChartId; a missing
	 * hero, empty slot or id mismatch gives null. The bag path ignores pos and looks up by id
	 * alone.
	 */
	public BirthChartPO getBirthChart(MasterPO master, String birthChartId, String heroIdHex, byte pos) {
		if (StringUtils.isNotBlank(heroIdHex)) {
			HeroPO hero = master.heros.getItem(heroIdHex);
			BirthChartPO birthChart = hero == null ? null : hero.birthChart.map.get(pos);
			if (birthChart != null && StringUtils.equals(birthChartId, birthChart._idHex)) {
				return birthChart;
			} else {
				return null;
			}
		} else {
			return master.birthChart.getItem(birthChartId);
		}
	}

	/** 兽魂回收 */
	public EcResult recycle(MasterPO master, String birthChartIdHex, String heroIdHex, byte pos) {
		EcResult r = new EcResult();
		// 魂是否存在
		BirthChartPO birthChart = getBirthChart(master, birthChartIdHex, heroIdHex, pos);
		if (birthChart == null) {
			return r.fail(LangUtil.tts(80267, "兽魂不存在"));
		}
		// Recycling goes ahead only when recycleCheck finds an invalid or unconfigured random
		// attribute.
		if (!recycleCheck(birthChart)) {
			return r.fail(LangUtil.tts(80268, "兽魂不可回收"));
		}
		// 获取奖励
		MixRes reward = new MixRes();
		{
			BirthChartBaseRow baseRow = birthChart.getRow();
			if (!baseRow.recycleReward.isEmpty()) {
				reward.addList(baseRow.recycleReward.copy());
			}
			// 经验回退
			{
				// The experience refund is converted to items rather than given as raw experience.
				int exp = birthChart.getConsumeExp(false);
				if (exp > 0) {
					reward.addList(this.calRwdByExp(exp));
				}
			}
			// 重置属性回退
			if (birthChart.randomNum > 0) {
				// Each past reroll refunds 20 of item (0,1), plus twice the quality row's
				// per-reroll counts of (0,0) and (3,100031). For example, randomNum 3 with m0 50
				// adds 60 of (0,1) and 300 of (0,0).
				reward.addItem(new MixResItem((byte) 0, 1, 20 * birthChart.randomNum));
				BirthChartQualityRow qualityRow = Game.config.birthChart.quality.get(baseRow.quality);
				if (qualityRow != null) {
					long m0 = qualityRow.consume.count((byte) 0, 0);
					if (m0 > 0) {
						reward.addItem(new MixResItem((byte) 0, 0, m0 * birthChart.randomNum * 2));
					}
					long stone = qualityRow.consume.count((byte) 3, 100031);
					if (stone > 0) {
						reward.addItem(new MixResItem((byte) 3, 100031, stone * birthChart.randomNum * 2));
					}
				}
			}
		}
		// 移除
		if (StringUtils.isNotBlank(heroIdHex)) {
			// The hero is known to exist here, because getBirthChart returned a chart from its
			// slot.
			HeroPO hero = master.heros.getItem(heroIdHex);
			// Removing a worn chart changes hero stats, so power is recomputed and the client is
			// told the slot is now empty.
			hero.birthChart.map.remove(pos);
			master.power.updatePower(1001);
			new BirthChartOffResp(heroIdHex, pos).send(master);
		} else {
			master.birthChart.removeItem(birthChartIdHex, null);
		}
		// The refund is granted only after the chart has been removed, then shown to the player.
		reward.add(master);
		Game.common.notice.dialogReward(master, reward);
		// 回复
		new BirthChartRecycleResp(birthChartIdHex, heroIdHex, pos).sendNow(master);
		return r.success();
	}

	/**
	 * Returns true as soon as any random attribute id has no config row or its row is flagged
	 * invalid. It returns false when every attribute is valid, including when there are no random
	 * attributes.
	 */
	public boolean recycleCheck(BirthChartPO birthChart) {
		for (Integer attrId : birthChart.randomAttrs.values()) {
			BirthChartRandomAttrRow row = Game.config.birthChart.randomAttr.get(attrId);
			if (row == null) {
				return true;
			}
			if (row.invalid) {
				return true;
			}
		}
		return false;
	}

	/** 兽魂更换 */
	public EcResult replace(MasterPO master, String birthChartIdHex, int tid, String heroIdHex, byte pos) {
		EcResult r = new EcResult();
		// 检测源兽魂
		BirthChartPO birthChart = getBirthChart(master, birthChartIdHex, heroIdHex, pos);
		if (birthChart == null) {
			return r.fail(LangUtil.tts(80267, "兽魂不存在"));
		}
		BirthChartBaseRow baseRow = birthChart.getRow();
		if (!baseRow.allowReplace) {
			return r.fail(LangUtil.tts(80269, "该兽魂不可置换"));
		}
		if (!baseRow.replaceTids.contains(tid)) {
			return r.fail(LangUtil.tts(80270, "无法置换成该兽魂"));
		}
		// The time window is checked last, so a chart that cannot be replaced or an unlisted tid
		// is reported before an expired event.
		if (System.currentTimeMillis() > GDBirthChart.Replace.END_TIME) {
			return r.fail(LangUtil.tts(80271, "置换活动已结束"));
		}
		// 执行置换
		birthChart.tid = tid;
		new BirthChartReplaceResp(birthChartIdHex, tid, heroIdHex, pos).sendNow(master);
		if (StringUtils.isNotBlank(heroIdHex)) {
			master.power.updatePower(1001);
		}
		Game.common.notice.message(master, LangUtil.tts(80272, "置换成功"));
		return r.success();
	}

	/** 重置属性 */
	public EcResult resetAttr(MasterPO master, String birthChartIdHex, String heroIdHex, byte pos) {
		EcResult r = new EcResult();
		BirthChartPO birthChart = getBirthChart(master, birthChartIdHex, heroIdHex, pos);
		if (birthChart == null) {
			return r.fail(LangUtil.tts(80267, "兽魂不存在"));
		}
		if (birthChart.randomNum == 0) {
			return r.fail(LangUtil.tts(80805, "兽魂未洗练过"));
		}
		BirthChartQualityRow qualityRow = Game.config.birthChart.quality.get(birthChart.getRow().quality);
		if (qualityRow == null) {
			return r.fail(LangUtil.tts(80750, "配置不存在"));
		}
		BirthChartProtoRow protoRow = Game.config.birthChart.proto.get(birthChart.getRow().protoId);
		if (protoRow == null) {
			return r.fail(LangUtil.tts(80750, "配置不存在"));
		}
		// 先消耗
		r = qualityRow.resetConume.consume(master, null);
		if (!r.ok()) {
			return r;
		}
		// The refund is the quality row's whole per-reroll consume multiplied by the reroll count,
		// granted under operation 1408.
		MixRes reward = qualityRow.consume.copy().multiply(birthChart.randomNum);
		new MixResAdder().setRes(reward).setOperation(1408).exe(master);
		Game.common.notice.dialogReward(master, reward);
		// 再重置
		birthChart.randomNum = 0;
		birthChart.randomAttrs.clear();
		birthChart.randomAttrsTemp.clear();
		birthChart.initRandomAttr(qualityRow, protoRow);
		new BirthChartAttrResetResp(birthChart, heroIdHex, pos).sendNow(master);
		if (heroIdHex != null) {
			master.power.updatePower(1001);
		}
		return r.success();
	}

	/** 兽魂进阶 */
	public EcResult birthChartGradeUp(MasterPO master, String birthChartIdHex, String heroIdHex, byte pos, List<String> costTids) {
		EcResult r = new EcResult();
		BirthChartPO birthChart = getBirthChart(master, birthChartIdHex, heroIdHex, pos);
		if (birthChart == null) {
			return r.fail(LangUtil.tts(80267, "兽魂不存在"));
		}
		// 先检测当前等级是否满级
		BirthChartExpRow maxLevelRow = Game.config.birthChart.exp.getMaxLevelRow(birthChart.getRow().quality, birthChart.grade);
		// The chart must have reached the top level of its current grade for its quality before it
		// can grade up.
		if (maxLevelRow.level > birthChart.level) {
			return r.fail(LangUtil.tts(80804, "兽魂未满级"));
		}
		// 再检测是否可进阶
		BirthChartGradeRow gradeRow = Game.config.birthChart.grade.findGradeRow(birthChart.tid, birthChart.grade + 1);
		if (gradeRow == null) {
			return r.fail(LangUtil.tts(80750, "配置不存在"));
		}
		if (birthChart.isInShareBag()) {
			return r.fail(LangUtil.tts(80819, "兽魂已被锁定"));
		}
		// 再检测是否可消耗
		MixRes reward = new MixRes();
		{
			int expAdd = 0;
			// When the grade needs no fodder charts, costTids is ignored entirely.
			if (gradeRow.costBirthchartTidNum > 0) {
				if (costTids.size() != gradeRow.costBirthchartTidNum) {
					return r.fail(LangUtil.tts(80820, "兽魂数量选择有误"));
				}
				Set<String> usedIds = new HashSet<>();
				for (String idHex : costTids) {
					// Fodder is looked up in the bag only, so charts worn by heroes cannot be used
					// as fodder.
					BirthChartPO costBirthchart = master.birthChart.getItem(idHex);
					if (costBirthchart == null) {
						return r.fail(LangUtil.tts(80267, "兽魂不存在"));
					}
					// This rejects the target itself and any id listed twice, so each fodder chart
					// is counted once.
					if (costBirthchart == birthChart || StringUtils.equals(costBirthchart._idHex, birthChart._idHex)
							|| !usedIds.add(costBirthchart._idHex)) {
						return r.fail(LangUtil.tts(80802, "兽魂选择有误"));
					}
					if (costBirthchart.tid != gradeRow.costBirthchartTid) {
						return r.fail(LangUtil.tts(80802, "兽魂选择有误"));
					}
					if (costBirthchart.isInShareBag()) {
						return r.fail(LangUtil.tts(80819, "兽魂已被锁定"));
					}
					// A chart that is top-ranked in the share bag for its tid is treated as
					// locked, the same as one that is stored in it.
					if (master.bcShareBag.isTop(costBirthchart._idHex, costBirthchart.tid)) {
						return r.fail(LangUtil.tts(80819, "兽魂已被锁定"));
					}
					// Each fodder chart refunds its invested experience, as items, together with
					// its own consume reward.
					expAdd += costBirthchart.getConsumeExp(false);
					reward.addList(costBirthchart.getConsumeRwd());
				}
			}
			// 被消耗兽魂的经验折算为经验道具
			if (expAdd > 0) {
				reward.addList(this.calRwdByExp(expAdd));
			}
		}
		// consume
		{
			// item
			r = gradeRow.consume.consume(master, null);
			if (!r.ok()) {
				return r;
			}
		}
		// consume birthchart
		if (gradeRow.costBirthchartTidNum > 0) {
			// Removal messages for all fodder are gathered in one MsgSending and sent in a single
			// batch.
			MsgSending sending = new MsgSending();
			for (String idHex : costTids) {
				master.birthChart.removeItem(idHex, sending);
			}
			sending.send(master, false);
		}
		// 发放返还奖励
		new MixResAdder().setRes(reward).setOperation(1409).exe(master);
		// 执行进阶
		birthChart.grade++;
		new BirthChartGradeUpResp(birthChart, heroIdHex, pos, reward).sendNow(master);
		if (heroIdHex != null) {
			master.power.updatePower(1001);
		}
		// The share bag is updated after the grade change so it sees the new grade.
		master.bcShareBag.onBirthchartChange(birthChart);
		Game.common.notice.message(master, LangUtil.tts(80803, "进阶成功"));
		return r.success();
	}

	/** 根据经验算奖励 */
	private MixRes calRwdByExp(int exp) {
		MixRes reward = new MixRes();
		if (exp > 0) {
			// 大经验道具每个2000经验，余下按每10经验一个小经验道具向上取整
			int bigExpNUm = exp / 2000;
			reward.addItem(new MixResItem((byte) 6, 30002, bigExpNUm));
			exp -= bigExpNUm * 2000;
			int smallExpNUm = exp / 10;
			if (exp % 10 > 0) {
				smallExpNUm++;
			}
			reward.addItem(new MixResItem((byte) 6, 30001, smallExpNUm));
		}
		return reward;
	}

}
