/*
 * Builds one artifact's first- and second-level fight attributes for power calculation, either
 * from an item given directly or from the artifact placed in a master's fight position. setupWith
 * adds the seal and skill-team attributes from ArtifactAttrCalc to its level attribute and splits
 * the total in two. When no item is found, both getters fall back to one shared empty attribute
 * object.
 */
package com.rennorex.tcg.game.common.power;

import com.rennorex.tcg.game.artifact.h.ArtifactAttrCalc;
import com.rennorex.tcg.game.artifact.po.ArtifactItemBasePO;
import com.rennorex.tcg.game.artifact.po.ArtifactItemPO;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.game.master.po.MasterPO;

/**
 * 法宝属性
 * 计算战力的时候用
 * @name 法宝属性
 * 
 */
public class ArtifactPowerFactor {
	/** 一级属性(等级基础属性+天赋加成属性+封印属性) */
	private FightAttr s1;
	/** 二级属性 */
	private FightAttr s2;
	
	public ArtifactPowerFactor() {
	
	}
	
	public ArtifactPowerFactor(ArtifactItemBasePO item) {
		this.setupWith(item);
	}
	
	public ArtifactPowerFactor(MasterPO master) {
		this(master, 1001);
	}
	
	/**
	 * Returns with both fields unset when the master, the position for funcId, its artifact tid or
	 * the item is missing, so s1() and s2() then yield the empty object.
	 */
	public ArtifactPowerFactor(MasterPO master, int funcId) {
		if(master == null)
			return;

		PositionPO position = master.fight.getPosition(funcId);
		if(null == position || null == position.artifactTid)
			return;
		
		ArtifactItemPO item = master.artifact.getItem(position.artifactTid);
		if(item != null)
			this.setupWith(item);
	}
	
	private void setupWith(ArtifactItemBasePO item) {
		if(item == null) 
			return;
		
		ArtifactAttrCalc calc = new ArtifactAttrCalc(item);
		// The level attribute is copied before the adds below so that the calculator's own level
		// result is not changed.
		FightAttr attr = calc.level().copy();
		attr.add(calc.skillTeamAttr());
		attr.add(calc.seal());
		
		this.s1 = attr.buildS1();
		this.s2 = attr.buildS2();
	}
	
	public FightAttr s1() {
		if(s1 == null)
			return zero;
		return s1;
	}

	public FightAttr s2() {
		if(s2 == null)
			return zero;
		return s2;
	}
	
	/** 空属性对象 */
	private static FightAttr zero = new FightAttr();

}
