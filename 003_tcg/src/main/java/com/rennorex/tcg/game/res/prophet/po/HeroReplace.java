/*
 * Holds one player's pending hero conversion, made up of a hero's instance id and the template id
 * it would become, both stored through MongoMark. clear() empties both fields, and noticeUpdate()
 * sends the current values to the owning master as a ProphetChangeResp.
 */
package com.rennorex.tcg.game.res.prophet.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.prophet.msg.ProphetChangeResp;

@ApiClass(note = "英雄转换缓存")
public class HeroReplace extends MPO {

	@MongoMark
	@ApiField(note = "英雄的实例id")
	public String id;

	@MongoMark
	@ApiField(note = "转换成的新英雄的模板id")
	public int tid;

	public HeroReplace(String _id, int tid) {
		this.id = _id;
		this.tid = tid;
	}

	public HeroReplace() {

	}

	@Override
	public void initialize(MasterPO mPo) {
		super.initialize(mPo);
	}

	/** 清空 */
	public void clear() {
		// A null id with a tid of 0 is the empty state that initialize in ProphetPO also starts
		// from.
		this.id = null;
		this.tid = 0;
	}

	public void noticeUpdate() {
		new ProphetChangeResp(this).sendNow(master);
	}
}
