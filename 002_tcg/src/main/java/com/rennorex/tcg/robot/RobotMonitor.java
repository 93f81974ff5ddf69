/*
 * Holds process-wide static counters for a robot run: one SpeedCount per event, such as account
 * steps, connections, messages sent and received, and each response type. costTime holds the
 * accumulated batch time. BatchHandler and BatchConnector add to these from several threads, and
 * reset sets every counter and costTime back to zero.
 */
package com.rennorex.tcg.robot;

import com.rennorex.tcg.util.SpeedCount;

public class RobotMonitor {
	public static SpeedCount accountExistCheck = new SpeedCount("账号存在检查"); 
	public static SpeedCount accountRegister = new SpeedCount("账号注册"); 
	public static SpeedCount accountLogin = new SpeedCount("账号登录"); 
	/**
	 * These two are built without a label argument, unlike the counters around them.
	 */
	public static SpeedCount connected = new SpeedCount(); 
	public static SpeedCount disconnected = new SpeedCount(); 
	public static SpeedCount exception = new SpeedCount("异常"); 
	/**
	 * Incremented once for every text or binary frame in BatchHandler, including frames dropped
	 * after stop.
	 */
	public static SpeedCount msgRecv = new SpeedCount("消息收"); 
	public static SpeedCount msgSent = new SpeedCount("消息发"); 
	public static SpeedCount masterExist = new SpeedCount("已存在角色");
	public static SpeedCount createResp = new SpeedCount("新创角返回");
	public static SpeedCount loginResp = new SpeedCount("登录返回");
	/**
	 * BatchConnector adds one each time a wait for a player's channel to close ends without an
	 * exception.
	 */
	public static SpeedCount playerCloseChannel = new SpeedCount("player关闭channel");
	
	public static SpeedCount echoResp = new SpeedCount("echo返回"); 
	public static SpeedCount heartbeatReq = new SpeedCount("心跳请求"); 
	public static SpeedCount heartbeatResp = new SpeedCount("心跳返回"); 
	public static SpeedCount noticeMessageResp = new SpeedCount("提示消息返回"); 

	public static SpeedCount idHexResp = new SpeedCount("主角idHex返回");
	public static SpeedCount initDoneResp = new SpeedCount("主角初始化完成返回");
	
	public static SpeedCount adventureChallengeReq = new SpeedCount("冒险挑战请求"); 
	public static SpeedCount adventureResultResp = new SpeedCount("冒险结果通知"); 
	public static SpeedCount arenaResultResp = new SpeedCount("竞技场结果通知"); 
	public static SpeedCount expeditionChallengeReq = new SpeedCount("昆仑秘境挑战请求"); 
	public static SpeedCount expeditionResultResp = new SpeedCount("昆仑秘境结果通知"); 

	public static SpeedCount friendInitResp = new SpeedCount("好友初始化返回");
	
	public static SpeedCount friendSearchResp = new SpeedCount("好友搜索返回");
	
	public static SpeedCount friendRecommendResp = new SpeedCount("好友推荐返回");
	
	public static SpeedCount friendApplyRecvResp = new SpeedCount("收到好友申请");
	public static SpeedCount friendAddResp = new SpeedCount("好友添加返回");
	
	/**
	 * Sum of the milliseconds spent in every finished BatchConnector.start. It is a plain static
	 * long, not a SpeedCount.
	 */
	public static long costTime = 0;
	
	/**
	 * Any counter added to this class must also be added here, or it keeps its count across runs.
	 */
	public static void reset() {
		accountExistCheck.set(0);
		accountRegister.set(0);
		accountLogin.set(0);
		
		connected.set(0);
		disconnected.set(0);
		exception.set(0);
		msgRecv.set(0);
		msgSent.set(0);
		masterExist.set(0);
		createResp.set(0);
		loginResp.set(0);
		playerCloseChannel.set(0);
		
		echoResp.set(0);
		heartbeatReq.set(0);
		heartbeatResp.set(0);
		noticeMessageResp.set(0);
		
		idHexResp.set(0);
		initDoneResp.set(0);
		
		adventureChallengeReq.set(0);
		adventureResultResp.set(0);
		arenaResultResp.set(0);
		expeditionChallengeReq.set(0);
		expeditionResultResp.set(0);
		
		friendInitResp.set(0);
		
		friendSearchResp.set(0);
		
		friendRecommendResp.set(0);
		
		friendApplyRecvResp.set(0);
		friendAddResp.set(0);
		
		costTime = 0;
	}
}
