/*
 * Handles a request to wash, that is re-roll, the random attributes of a birth chart in the bag or
 * on a hero. After existence and config checks it validates the locked positions and checks that
 * the player can pay the quality's cost plus a lock charge. It then rolls every position from 1 to
 * randomAttrNum into randomAttrsTemp and leaves randomAttrs for BirthChartRandomAttrSaveReq to
 * commit. The cost is taken only after every roll succeeds, so an error return leaves resources
 * untouched.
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
import com.rennorex.tcg.game.config.d.GDBirthChart;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartBaseRow;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartProtoRow;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartQualityRow;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartRandomAttrRow;
import com.rennorex.tcg.game.item.birthchart.BirthChartPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@MsgDef(
		codec = 1,
		a = 5,
		b = 107,
		from = 0,
		to = 2,
		title = "命格洗练 の 请求",
		hasContent = true)
@MsgInputData(type = BirthChartRandomAttrReq.Req.class)
public class BirthChartRandomAttrReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		BirthChartPO birthChart = Game.res.birthChart.getBirthChart(master, req.birthChartIdHex, req.heroIdHex, req.pos);

		if (birthChart == null) {
			Game.common.notice.message(master, LangUtil.tts(80267, "兽魂不存在"));
			return;
		}

		if (Game.res.birthChart.recycleCheck(birthChart)) {
			Game.common.notice.message(master, LangUtil.tts(80286, "绝版兽魂无法洗练"));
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
		BirthChartProtoRow protoRow = Game.config.birthChart.proto.get(row.protoId);
		if (protoRow == null) {
			Game.common.notice.message(master, LangUtil.tts(80291, "兽魂原型有误"));
			return;
		}

		// A set drops duplicate positions, so a request locking [2, 2] counts as one lock, both
		// for validation and for the lock charge.
		Set<Integer> lockPos = new HashSet<>();
		if (req.lockPos != null && req.lockPos.size() > 0) {
			lockPos.addAll(req.lockPos);
		}

		// groupChange is read inside the roll loop, so a quality without it, or with no random
		// slots, is refused before any cost is checked.
		if (qualityRow.randomAttrNum <= 0 || qualityRow.groupChange == null) {
			Game.common.notice.message(master, LangUtil.tts(80292, "该兽魂无法洗练"));
			return;
		}

		// Collects the attribute types of the locked positions, and each unlocked position passes
		// this set to proto.getAttrType when choosing its new type.
		Set<Integer> attrTypeSet = new HashSet<>();
		if (lockPos.size() > 0) {
			BirthChartRandomAttrRow attrRow;
			for (int i : lockPos) {
				// Positions are 1-based: with randomAttrNum 3, only 1, 2 and 3 are accepted.
				if (i < 1 || i > qualityRow.randomAttrNum) {
					Game.common.notice.message(master, LangUtil.tts(80293, "锁定位置有误"));
					return;
				}
				Integer attrId = birthChart.randomAttrs.get(i);
				if (attrId == null) {
					Game.common.notice.message(master, LangUtil.tts(80295, "锁定位置没有属性"));
					return;
				}
				attrRow = Game.config.birthChart.randomAttr.get(attrId);
				if (attrRow == null) {
					Game.common.notice.message(master, LangUtil.tts(80297, "锁定位置属性有误"));
					return;
				}
				attrTypeSet.add(attrRow.type);
			}
		}

		MixRes consume = new MixRes();
		consume.addList(qualityRow.consume.copy());
		// locking positions adds an extra cost depending on how many are locked
		if (lockPos.size() > 0) {
			consume.addItem(new MixResItem((byte) 0, 1, GDBirthChart.Scour.getM2Cost(lockPos.size())));
		}
		EcResult<MixResItem> r = consume.consumeCheck(master, null);
		if (!r.ok()) {
			Game.common.notice.tipResItem(master, r.getData());
			return;
		}

		BirthChartRandomAttrRow attrRow;
		Integer attrId;
		int attrType, groupId, groupChange, newAttrId;
		Integer oldTempAttrId;
		for (int i = 1; i <= qualityRow.randomAttrNum; i++) {
			attrId = birthChart.randomAttrs.get(i);
			if (attrId == null) {
				Game.common.notice.message(master, LangUtil.tts(80298, "洗练属性发生错误"));
				return;
			}
			attrRow = Game.config.birthChart.randomAttr.get(attrId);
			if (attrRow == null) {
				Game.common.notice.message(master, LangUtil.tts(80298, "洗练属性发生错误"));
				return;
			}
			// A pending, unsaved roll at this position becomes the base group, so repeated washes
			// without saving keep moving from the last result.
			oldTempAttrId = birthChart.randomAttrsTemp.get(i);

			// Locked positions keep their current type but still go through the group change, so
			// their attribute ID can still change within that type.
			if (lockPos.contains(i)) {
				attrType = attrRow.type;
			} else {
				attrType = Game.config.birthChart.proto.getAttrType(protoRow.protoId, attrTypeSet);
			}
			groupId = attrRow.groupId;
			if (oldTempAttrId != null) {
				BirthChartRandomAttrRow oldTempRow = Game.config.birthChart.randomAttr.get(oldTempAttrId);
				if (oldTempRow != null) {
					groupId = oldTempRow.groupId;
				}
			}
			// Example with initGroup 1 and maxGroup 5: group 4 with change +2 becomes 6 and is
			// clamped to 5. Group 2 with change -3 becomes -1 and is raised to 1. A group already
			// at 5 skips the change.
			if (groupId < qualityRow.maxGroup) {
				groupChange = qualityRow.groupChange.get().change;
				groupId += groupChange;
			}
			if (groupId < qualityRow.initGroup) {
				groupId = qualityRow.initGroup;
			} else if (groupId > qualityRow.maxGroup) {
				groupId = qualityRow.maxGroup;
			}
			newAttrId = Game.config.birthChart.randomAttr.getAttr(groupId, attrType);
			if (newAttrId < 0) {
				Game.common.notice.message(master, LangUtil.tts(80298, "洗练属性发生错误"));
				return;
			}
			birthChart.randomAttrsTemp.put(i, newAttrId);
		}

		birthChart.randomNum += 1;

		master.cur.op.setOperation(1406);
		consume.consumeDirect(master, null);
		master.cur.op.clearOperation();
		new BirthChartRandomAttrResp(birthChart, req.heroIdHex, req.pos).sendNow(master);

		master.history.action.birthChartWash();
	}

	/**
	 * lockPos holds 1-based positions, and null or empty means no lock and no extra charge.
	 */
	@ApiClass(note = "兽魂洗练 の 请求参数")
	public static class Req {

		@ApiField(
				note = "需要洗练的命格ID",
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

		@ApiField(
				note = "锁定的属性的位置",
				description = "如果没锁定就不传",
				valueClass = Integer.class)
		public List<Integer> lockPos;

	}

}
