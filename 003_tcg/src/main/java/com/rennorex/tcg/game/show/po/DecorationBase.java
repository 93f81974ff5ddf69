/*
 * Shared state for timed cosmetics: template id, plus activation and expiry times in epoch
 * milliseconds, where -1 means permanent. initialize stamps the start, extendTime lengthens a
 * timed item, and expired compares the deadline with the current time.
 */
package com.rennorex.tcg.game.show.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.common.i18n.LangUtil;

@ApiClass(note = "装饰物基础", description = "头像、头像框、冒险形象、称号都继承它")
public abstract class DecorationBase {
	@ApiField(note = "模板id")
	@MongoMark
	public int tid;

	@ApiField(note = "激活时间")
	@MongoMark
	public long activeTime;

	@ApiField(note = "过期时间", description = "-1代表永久激活")
	@MongoMark
	public long expireTime;

	public void initialize(int tid, long valiedTime) {
		this.tid = tid;
		this.activeTime = System.currentTimeMillis();
		if (valiedTime == -1) {
			this.expireTime = -1;
		} else {
			// Example: valiedTime 86400000 activated at time T expires at T+86400000.
			this.expireTime = this.activeTime;
			this.expireTime += valiedTime;
		}
	}

	public EcResult extendTime(long valiedTime) {
		EcResult r = new EcResult();
		if (expireTime == -1) {
			return r.fail(LangUtil.tts(80557, "激活失败"));
		}
		// A zero or negative extension makes a timed item permanent. A permanent item rejects
		// every extension with a failure.
		if (valiedTime > 0) {
			expireTime += valiedTime;
		} else {
			expireTime = -1;
		}
		return r.success();
	}

	public boolean expired() {
		if (expireTime == -1) {
			return false;
		}
		return expireTime <= System.currentTimeMillis();
	}
}
