/*
 * Forwards cross-server PVP operations to the cross-server web service: opponent lookup, starting
 * a challenge and reporting its result, refresh, general, score and defense updates, rank list,
 * admire, replay and record. Every method posts a CrossPvpCommonReq with WebApiAuth.SECRET to a
 * route under crosspvp/ through the shared CrossWebApi parent. The reply is decoded into an
 * EcResult of CrossPvpCommonResp, and any exception is turned into parent.fail, which logs it and
 * returns a failed result with the message.
 */
package com.rennorex.tcg.game.cross.api;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.pvp.crosspvp.CrossPvpCommonReq;
import com.rennorex.tcg.game.pvp.crosspvp.CrossPvpCommonResp;

/**
 * 跨服web接口调度 - 跨服PVP
 *
 */
public class CrossPvpApi {
	/**
	 * Shared client set up by CrossWebApi.initialize; it performs the POST and builds the failure
	 * results.
	 */
	private CrossWebApi parent;
	
	public CrossPvpApi(CrossWebApi parent){
		this.parent = parent;
	}
	
	/** 查找对手 */
	public EcResult<CrossPvpCommonResp> findOpponents(CrossPvpCommonReq req){
		try {
			// An exception from the POST or from decoding lands in the catch below, so callers
			// receive an EcResult from parent.fail instead of the exception itself.
			String json = parent.POST(WebApiAuth.SECRET, "crosspvp/opponents", req);
			return JsonTool.i().decodeEc(json, CrossPvpCommonResp.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}
	
	/** 挑战对手(发起请求) */
	public EcResult<CrossPvpCommonResp> challengeOpponent(CrossPvpCommonReq req){
		try {
			String json = parent.POST(WebApiAuth.SECRET, "crosspvp/challenge", req);
			return JsonTool.i().decodeEc(json, CrossPvpCommonResp.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}
	
	/** 挑战结果 */
	public EcResult<CrossPvpCommonResp> challengeResult(CrossPvpCommonReq req){
		try {
			String json = parent.POST(WebApiAuth.SECRET, "crosspvp/result", req);
			return JsonTool.i().decodeEc(json, CrossPvpCommonResp.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}
	
	/** 刷新 */
	public EcResult<CrossPvpCommonResp> crossPvpRefresh(CrossPvpCommonReq req){
		try {
			String json = parent.POST(WebApiAuth.SECRET, "crosspvp/refresh", req);
			return JsonTool.i().decodeEc(json, CrossPvpCommonResp.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}
	
	/** 更新 */
	public EcResult<CrossPvpCommonResp> crossPvpUpdate(CrossPvpCommonReq req){
		try {
			String json = parent.POST(WebApiAuth.SECRET, "crosspvp/update", req);
			return JsonTool.i().decodeEc(json, CrossPvpCommonResp.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}
	
	/** 更新积分 */
	public EcResult<CrossPvpCommonResp> crossPvpUpdateScore(CrossPvpCommonReq req){
		try {
			String json = parent.POST(WebApiAuth.SECRET, "crosspvp/updateScore", req);
			return JsonTool.i().decodeEc(json, CrossPvpCommonResp.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}
	
	/** 排行榜数据 */
	public EcResult<CrossPvpCommonResp> crossPvpRankList(CrossPvpCommonReq req){
		try {
			String json = parent.POST(WebApiAuth.SECRET, "crosspvp/ranklist", req);
			return JsonTool.i().decodeEc(json, CrossPvpCommonResp.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}
	
	/** 更新防守情况 */
	public EcResult<CrossPvpCommonResp> crossPvpUpdateDefense(CrossPvpCommonReq req){
		try {
			String json = parent.POST(WebApiAuth.SECRET, "crosspvp/updateDefense", req);
			return JsonTool.i().decodeEc(json, CrossPvpCommonResp.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}
	
	/** 膜拜 */
	public EcResult<CrossPvpCommonResp> crossPvpAdmire(CrossPvpCommonReq req){
		try {
			String json = parent.POST(WebApiAuth.SECRET, "crosspvp/admire", req);
			return JsonTool.i().decodeEc(json, CrossPvpCommonResp.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}
	
	/** 录像 */
	public EcResult<CrossPvpCommonResp> crossPvpVideo(CrossPvpCommonReq req){
		try {
			// Replay and record lookups also reuse the common response type; if decoding the reply
			// throws, the caller gets a parent.fail result.
			String json = parent.POST(WebApiAuth.SECRET, "crosspvp/video", req);
			return JsonTool.i().decodeEc(json, CrossPvpCommonResp.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}
	
	/** 记录 */
	public EcResult<CrossPvpCommonResp> crossPvpRecord(CrossPvpCommonReq req){
		try {
			String json = parent.POST(WebApiAuth.SECRET, "crosspvp/record", req);
			return JsonTool.i().decodeEc(json, CrossPvpCommonResp.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}
	
}
