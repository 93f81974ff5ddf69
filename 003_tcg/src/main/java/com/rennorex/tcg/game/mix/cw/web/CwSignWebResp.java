/*
 * Reply to a sign-up request that adds no fields to EcResult<String>.
 */
package com.rennorex.tcg.game.mix.cw.web;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.pattern.result.EcResult;

@ApiClass(note = "国战报名web返回")
public class CwSignWebResp extends EcResult<String> {
	/**
	 * Prefixes the inherited EcResult text, so the status and message show up in logs.
	 */
	@Override
	public String toString() {
		return "CwSignWebResp=>" + super.toString();
	}
}
