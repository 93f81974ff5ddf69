/*
 * Remote server's answer to a challenge application: an EcResult carrying a String, whose toString
 * adds a class-name prefix.
 */
package com.rennorex.tcg.game.mix.lingxiao.web;

import com.rennorex.basic.pattern.result.EcResult;

/**
 * TCG - 申请挑战后的服务器返回
 */
public class LingXiaoChallengeWebResp extends EcResult<String> {
	@Override
	public String toString() {
		return "LingXiaoChallengeWebResp=>" + super.toString();
	}
}
