/*
 * Single entry point for calls to the cross-server web service: it extends WebApi for the POST
 * transport and holds one sub-API per feature, each built with this object as parent.
 */
package com.rennorex.tcg.game.cross.api;

import com.rennorex.api.WebApi;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.sys.NetProcess;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 跨服web接口调度
 *
 */
public class CrossWebApi extends WebApi {
	private Logger logger = LoggerFactory.getLogger(CrossWebApi.class);

	/**
	 * Only configures the base class; the sub-APIs hold just this parent, so they all see the new
	 * secret and NetProcess.
	 */
	public void initialize(String secret, NetProcess crossNP){
		this.setSecret(secret);
		this.setNP(crossNP);
	}
	
	public CrossMasterApi master = new CrossMasterApi(this);
	public CrossLadderApi ladder = new CrossLadderApi(this);
	public CrossDtApi dt = new CrossDtApi(this);
	public CrossPvpApi crossPvp = new CrossPvpApi(this);
	public CrossLingXiaoApi lingXiao = new CrossLingXiaoApi(this);
	public CrossGradeApi grade = new CrossGradeApi(this);
	public CrossCwApi cw = new CrossCwApi(this);
	public CrossBossApi crossBoss = new CrossBossApi(this);
	public CrossGcApi gc = new CrossGcApi(this);

	public EcResult fail(Exception e) {
		logger.error("跨服web接口调用异常", e);
		// The failure carries only getMessage, which may be null; the stack trace goes only to the
		// log above.
		return new EcResult().fail(e.getMessage());
	}
	
}
