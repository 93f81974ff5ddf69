/*
 * Sends LingXiao challenge, fight-over and clear requests from this server to the cross-server web
 * service. Challenge and fight-over post with WebApiAuth.SECRET, decode the reply into their own
 * typed EcResult and turn exceptions into parent.fail results, while clear returns nothing.
 */
package com.rennorex.tcg.game.cross.api;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.mix.lingxiao.web.LingXiaoChallengeWebReq;
import com.rennorex.tcg.game.mix.lingxiao.web.LingXiaoChallengeWebResp;
import com.rennorex.tcg.game.mix.lingxiao.web.LingXiaoFightOverWebReq;
import com.rennorex.tcg.game.mix.lingxiao.web.LingXiaoFightOverWebResp;

/**
 * 跨服web接口调度 - 跨服凌霄
 *
 */
public class CrossLingXiaoApi {
	private CrossWebApi parent;
	
	public CrossLingXiaoApi(CrossWebApi parent){
		this.parent = parent;
	}
	
	/** 凌霄挑战请求 */
	public EcResult<LingXiaoChallengeWebResp> challenge(LingXiaoChallengeWebReq req){
		try {
			String json = parent.POST(WebApiAuth.SECRET, "lingXiao/challenge", req);
			return JsonTool.i().decodeEc(json, LingXiaoChallengeWebResp.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}

	/** 凌霄战斗结束 */
	public EcResult<LingXiaoFightOverWebResp> fightOver(LingXiaoFightOverWebReq req){
		try {
			String json = parent.POST(WebApiAuth.SECRET, "lingXiao/fight/over", req);
			return JsonTool.i().decodeEc(json, LingXiaoFightOverWebResp.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}
	
	/** 清理, 异常被忽略 */
	public void clear(){
		try {
			// The body is null and the reply is dropped; any exception is swallowed without
			// logging, so the caller cannot tell whether the clear reached the cross service.
			parent.POST(WebApiAuth.SECRET, "lingXiao/clear", null);
		} catch (Exception e) {
			
		}
	}
	
}
