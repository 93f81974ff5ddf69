/*
 * Pushes one player's cross-server data record to the cross service, using an auth chosen by the
 * caller rather than the fixed WebApiAuth.SECRET.
 */
package com.rennorex.tcg.game.cross.api;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.master.po.CrossMaster;

/**
 * 跨服web接口调度 - 跨服玩家数据
 *
 */
public class CrossMasterApi {
	private CrossWebApi parent;

	public CrossMasterApi(CrossWebApi parent){
		this.parent = parent;
	}
	
	/** 更新跨服玩家数据 */
	public EcResult<Object> update(WebApiAuth auth, CrossMaster cm){
		try {
			String json = parent.POST(auth, "master/update", cm);
			// The reply is decoded as a raw EcResult with no payload type, then cast.
			return (EcResult<Object>) JsonTool.i().decode(json, EcResult.class);
		} catch (Exception e) {
			return parent.fail(e);
		}
	}
	
}
