/*
 * Request that wraps one CWSrvSignPO sign-up record; the one-argument constructor stores it as
 * given.
 */
package com.rennorex.tcg.game.mix.cw.web;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.mix.cw.spo.CWSrvSignPO;

@ApiClass(note = "国战报名web请求")
public class CwSignWebReq {
	@ApiField(note = "报名信息")
	public CWSrvSignPO sign;

	public CwSignWebReq(CWSrvSignPO sign) {
		this.sign = sign;
	}

	public CwSignWebReq() {
		super();
	}

	@Override
	public String toString() {
		return "CwSignWebReq{" +
				"sign=" + sign +
				'}';
	}
}
