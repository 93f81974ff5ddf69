/*
 * Flat view of one camp, built from a CWCampPO field by field.
 */
package com.rennorex.tcg.game.mix.cw.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.mix.cw.spo.CWCampPO;

@ApiClass(note = "国战阵营VO")
public class CWCampVO {

	@ApiField(note = "阵营id")
	@MongoMark
	public int camp;

	@ApiField(note = "积分")
	@MongoMark
	public int point;

	@ApiField(note = "累计奖励")
	@MongoMark
	public MixRes reward;
	
	@ApiField(note = "城池数")
	@MongoMark
	public int cityNum;

	@ApiField(note = "是否结盟")
	@MongoMark
	public boolean union;

	@ApiField(note = "阵营属性", description = "")
	@MongoMark
	public FightAttr attr;

	public CWCampVO(CWCampPO camp) {
		this.camp = camp.camp;
		this.point = camp.point;
		// reward and attr are the same objects as in the PO, not copies, so changing them through
		// this view changes the camp record too.
		this.reward = camp.reward;
		this.cityNum = camp.cityNum;
		this.union = camp.union;
		this.attr = camp.attr;
	}

	/**
	 * Leaves every field at its default: zero, false or null.
	 */
	public CWCampVO() {
	}

}
