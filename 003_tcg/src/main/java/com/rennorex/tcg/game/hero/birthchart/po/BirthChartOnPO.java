/*
 * Holds the beast-soul charts a hero wears, keyed by slot byte, and moves charts between this map
 * and the master's chart bag. The hero and master are not serialised, so initialize must run after
 * loading, before on, off, offAll or checkPos use them. on and off check the slot, swap the chart
 * with the bag and refresh power. The getters derive skills, suit attributes and prototype ids
 * from the worn charts.
 */
package com.rennorex.tcg.game.hero.birthchart.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.rwd.RewardShow;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartBaseRow;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartPosRow;
import com.rennorex.tcg.game.hero.birthchart.BirthChartOnPAP;
import com.rennorex.tcg.game.item.birthchart.BirthChartPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.base.MapTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@ApiClass(note = "英雄身上的兽魂们")
public class BirthChartOnPO implements IMongoPO {

	@JsonIgnore
	private HeroPO owner;
	@JsonIgnore
	private MasterPO master;

	@ApiField(note = "英雄身上不同部位的兽魂", description = "Map<部位:Byte, 兽魂>")
	@MongoMark(keyClass = Byte.class, elementClass = BirthChartPO.class)
	public Map<Byte, BirthChartPO> map;

	/**
	 * A missing map becomes empty, and each worn chart is initialised with the same master.
	 */
	public void initialize(HeroPO owner, MasterPO master) {
		this.owner = owner;
		this.master = master;
		if (map == null) {
			map = new HashMap<>();
		}
		map.values().forEach(po -> {
			po.initialize(master);
		});
	}

	@JsonIgnore
	public BirthChartOnPAP getPAP() {
		return new BirthChartOnPAP(this);
	}

	@JsonIgnore
	public List<Integer> getSkills() {
		// The set removes duplicate skills, so two charts sharing a skill add it once. Values of
		// zero or less mean no skill, and the list order follows the set.
		Set<Integer> skills = new HashSet<>();;
		map.values().forEach(po -> {
			int skill = po.getSkill();
			if (skill > 0)
				skills.add(skill);
		});
		return new ArrayList<Integer>(skills);
	}

	@JsonIgnore
	public FightAttr getSuitAttr() {
		return Game.config.birthChart.suit.getSuitAttr(new ArrayList<>(map.values()));
	}

	@JsonIgnore
	public List<Integer> getProtocols() {
		List<Integer> result = new ArrayList<>();
		map.values().forEach(po -> {
			result.add(po.getRow().protoId);
		});
		return result;
	}

	/**
	 * Wears bag chart idHex at slot pos and returns any chart already in that slot to the bag.
	 */
	public EcResult on(String idHex, Byte pos) {
		EcResult r = new EcResult();
		if (pos == null) {
			return r.fail(LangUtil.tts(80310, "所选栏位不存在"));
		}
		BirthChartPO po = master.birthChart.getItem(idHex);
		if (po == null) {
			return r.fail(LangUtil.tts(80267, "兽魂不存在"));
		}
		BirthChartBaseRow row = po.getRow();
		r = checkPos(pos, row);
		if (!r.ok()) return r;
		BirthChartPO oldPO = map.get(pos);
		// A prototype already worn is allowed only when it is the chart in this same slot being
		// replaced. With slot 3 holding prototype 7, wearing another prototype 7 at slot 3 passes,
		// while wearing it at an empty slot 4 fails.
		if (getProtocols().contains(row.protoId)) {
			// 是否已经在穿一个相同原型的
			if (oldPO == null) {
				return r.fail(LangUtil.tts(80312, "同种兽魂只能穿一个"));
			}
			BirthChartBaseRow oldRow = oldPO.getRow();
			if (oldRow.protoId != row.protoId) {
				return r.fail(LangUtil.tts(80312, "同种兽魂只能穿一个"));
			}
		}		
		// The chart is placed in the slot before it is removed from the bag, and the displaced
		// chart is added back to the bag after that.
		map.put(pos, po);
		r = master.birthChart.removeItem(idHex, null);
		if (!r.ok()) return r;
		if (oldPO != null) {
			r = master.birthChart.addItem(oldPO, null);
			if (!r.ok()) return r;
		}
		master.power.updatePower(1001);
		
		return r.success();
	}

	public EcResult off(Byte pos) {
		EcResult r = new EcResult();
		if (pos == null) {
			return r.fail(LangUtil.tts(80310, "所选栏位不存在"));
		}
		BirthChartPO po = map.get(pos);
		if (po == null) {
			return r.fail(LangUtil.tts(80267, "兽魂不存在"));
		}	
		// The bag is tried first, and the chart leaves the slot only if the bag accepted it.
		r = master.birthChart.addItem(po, null);
		if (!r.ok()) return r;
		map.remove(pos);
		master.power.updatePower(1001);
		
		return r.success();
	}	
	
	/**
	 * A chart the bag does not accept stays worn; power is not updated here, unlike on and off.
	 */
	public RewardShow offAll() {
		RewardShow show = new RewardShow();
		map.values().removeIf(po -> {
			if (!master.birthChart.addItem(po, null).ok()) return false;
			show.addInsRwd((byte) 6, po._idHex);
			return true;
		});
		return show;
	}

	/**
	 * Checks run in this order: the slot exists, the master's grow level, the hero's star, the
	 * chart type matches the slot type, and the prototype is listed for the slot. The first
	 * failure is returned.
	 */
	private EcResult checkPos(int pos, BirthChartBaseRow baseRow) {
		EcResult r = new EcResult();
		BirthChartPosRow posRow = Game.config.birthChart.pos.get(pos);
		if (posRow == null) {
			return r.fail(LangUtil.tts(80310, "所选栏位不存在"));
		}
		if (master.grow.level < posRow.growLevel) {
			return r.fail(LangUtil.tts(80317, "冒险等级达到{}级时解锁栏位", posRow.growLevel));
		}
		if (owner.getTpl().star < posRow.star) {
			return r.fail(LangUtil.tts(80322, "英雄星级达到{}星时解锁栏位", posRow.star));
		}
		if (baseRow.type != posRow.type) {
			return r.fail(LangUtil.tts(80323, "穿戴的命格类型有误"));
		}
		if (!posRow.protoIdSet.contains(baseRow.protoId)) {
			return r.fail(LangUtil.tts(80324, "穿戴的兽魂的原型ID有误"));
		}
		return r.success();
	}
	
	public BirthChartOnPO copy() {
		BirthChartOnPO cp = new BirthChartOnPO();
		// The copy gets deeply cloned charts but shares the owner and master, and initialize
		// re-attaches the master to each cloned chart.
		cp.map = MapTools.cloneDeep(this.map);
		cp.initialize(this.owner, this.master);
		return cp;
	}
}
