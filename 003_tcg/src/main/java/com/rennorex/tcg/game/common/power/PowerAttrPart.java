/*
 * Plain holder for one source's attribute levels, extra skill power and passive skill ids.
 */
package com.rennorex.tcg.game.common.power;

import com.rennorex.tcg.game.common.attr.FightAttr;

import java.util.List;

public class PowerAttrPart {
	/** 一级属性 */
	public FightAttr s1;
	/** 二级属性 */
	public FightAttr s2;
	/** 额外技能战力加成 */
	public long powerExt = 0L;
	/**英雄身上的被动技能id*/
	public List<Integer> skillIdList;
}
