/*
 * Remote server's answer to a fight-over report: an EcResult carrying a String, whose toString
 * only adds a class-name prefix.
 */
package com.rennorex.tcg.game.mix.lingxiao.web;

import com.rennorex.basic.pattern.result.EcResult;

/**
 * TCG - 向远程服务器提交战斗结束请求 - 返回
 */
public class LingXiaoFightOverWebResp extends EcResult<String> {
	@Override
	public String toString() {
		return "LingXiaoFightOverWebResp=>" + super.toString();
	}
}
