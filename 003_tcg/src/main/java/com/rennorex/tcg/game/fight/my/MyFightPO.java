/*
 * A player's fight data: the persisted list of formations plus an action object that is not
 * serialized. initialize must run before any lookup. It makes sure the list is non-null, repairs
 * each formation's template ID, and creates the action that offline later shuts down.
 */
package com.rennorex.tcg.game.fight.my;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.fight.FightAction;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

/** 我的战斗数据 **/
@ApiClass(note = "我的战斗数据")
public class MyFightPO extends MPO {
	@JsonIgnore
	public FightAction action;

	@ApiField(note = "阵型配置", valueClass = PositionPO.class)
	@MongoMark(elementClass = PositionPO.class)
	public List<PositionPO> positions;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);

		if (positions == null) {
			positions = new ArrayList<>();
		}
		for (PositionPO p : positions) {
			p.init();
		}

		action = new FightAction(master);
	}

	@Override
	public void offline() {
		super.offline();
		action.offline();
	}

	/** 按功能查找阵型，找不到时返回 1001 的阵型（1090 直接使用 1001 的阵型） **/
	public PositionPO getPosition(int applyTo) {
		// Example: a request for 1090 looks up 1001 instead, so both functions share one
		// formation.
		if (applyTo == 1090) {
			applyTo = 1001;
		}
		PositionPO defaultPosition = null;
		// In a single pass, an exact match returns at once. The last 1001 formation seen is kept
		// as the fallback, and with no match and no 1001 the result is null.
		for (PositionPO p : positions) {
			if (p.applyTo == applyTo) {
				return p;
			}
			if (p.applyTo == 1001) {
				defaultPosition = p;
			}
		}
		return defaultPosition;
	}

	/** 按功能查找阵型，找不到时返回 null **/
	public PositionPO getPositionNoDefault(int applyTo) {
		PositionPO defaultPosition = null;
		for (PositionPO p : positions) {
			if (p.applyTo == applyTo) {
				return p;
			}
		}
		return defaultPosition;
	}

}
