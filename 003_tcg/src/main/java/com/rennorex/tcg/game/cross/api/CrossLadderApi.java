/*
 * Forwards ladder requests from this server to the cross-server web service and returns the typed
 * reply. Each method posts its request with WebApiAuth.SECRET to a fixed route through the shared
 * CrossWebApi parent. It then decodes the reply string with JsonTool.decodeEc into an EcResult of
 * LadderOpponentFindResp. On any exception from posting or decoding it returns parent.fail, which
 * logs the error and gives back a failed result carrying the exception message.
 */
package com.rennorex.tcg.game.cross.api;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.pvp.ladder.LadderOpponentFindReq;
import com.rennorex.tcg.game.pvp.ladder.LadderOpponentFindResp;

/**
 * 跨服web接口调度 - 跨服天梯
 *
 */
public class CrossLadderApi {
	/**
	 * Shared client set up by CrossWebApi.initialize; it does the POST and builds the failure
	 * results for every method here.
	 */
	private CrossWebApi parent;
	
	public CrossLadderApi(CrossWebApi parent){
		this.parent = parent;
	}
	
	/** 查找对手 */
	public EcResult<LadderOpponentFindResp> findOpponents(LadderOpponentFindReq req){
		try {
			// Finding opponents uses the ladder/find prefix, while every other call here sits
			// under ladder/challenge, including refresh, update, rank list and admire.
			String json = parent.POST(WebApiAuth.SECRET, "ladder/find/opponents", req);
			return JsonTool.i().decodeEc(json, LadderOpponentFindResp.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}
	
	/** 挑战对手(发起请求) */
	public EcResult<LadderOpponentFindResp> challengeOpponent(LadderOpponentFindReq req){
		try {
			String json = parent.POST(WebApiAuth.SECRET, "ladder/challenge/opponent", req);
			return JsonTool.i().decodeEc(json, LadderOpponentFindResp.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}
	
	/** 挑战结果 */
	public EcResult<LadderOpponentFindResp> challengeResult(LadderOpponentFindReq req){
		try {
			String json = parent.POST(WebApiAuth.SECRET, "ladder/challenge/result", req);
			return JsonTool.i().decodeEc(json, LadderOpponentFindResp.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}
	
	/** 刷新 */
	public EcResult<LadderOpponentFindResp> ladderRefresh(LadderOpponentFindReq req){
		try {
			String json = parent.POST(WebApiAuth.SECRET, "ladder/challenge/refresh", req);
			return JsonTool.i().decodeEc(json, LadderOpponentFindResp.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}
	
	/** 更新 */
	public EcResult<LadderOpponentFindResp> ladderUpdate(LadderOpponentFindReq req){
		try {
			String json = parent.POST(WebApiAuth.SECRET, "ladder/challenge/update", req);
			return JsonTool.i().decodeEc(json, LadderOpponentFindResp.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}
	
	/** 排行榜数据 */
	public EcResult<LadderOpponentFindResp> ladderRankList(LadderOpponentFindReq req){
		try {
			String json = parent.POST(WebApiAuth.SECRET, "ladder/challenge/ranklist", req);
			return JsonTool.i().decodeEc(json, LadderOpponentFindResp.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}
	
	/** 更新防守情况 */
	public EcResult<LadderOpponentFindResp> ladderUpdateDefense(LadderOpponentFindReq req){
		try {
			String json = parent.POST(WebApiAuth.SECRET, "ladder/challenge/updateDefense", req);
			return JsonTool.i().decodeEc(json, LadderOpponentFindResp.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}
	
	/** 膜拜 */
	public EcResult<LadderOpponentFindResp> ladderAdmire(LadderOpponentFindReq req){
		try {
			String json = parent.POST(WebApiAuth.SECRET, "ladder/challenge/admire", req);
			return JsonTool.i().decodeEc(json, LadderOpponentFindResp.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}
	
}
