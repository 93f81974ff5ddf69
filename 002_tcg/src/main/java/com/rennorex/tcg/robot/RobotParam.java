/*
 * Settings for one robot run: target zone, account options, batch count, size and spacing, and
 * per-feature task targets.
 */
package com.rennorex.tcg.robot;

import com.rennorex.tcg.robot.base.ZoneTarget;

/** 数据初始化参数 */
public class RobotParam {

	/** 账号操作开关 */
	public boolean accountOper = true; 

	/** 测试的目标位区 */
	public ZoneTarget zt;
	
	public String secret = "SECRET_PLACEHOLDER";

	/** 账号序号范围 */
	public long accountIndexRange = 10000000;
	
	/** 分批总批次 */
	public int groupTotal = 10;
	
	/** 最大线程数 */
	public int groupNum = 10;
	
	/** 每批的账号数 */
	public int groupSize = 20;

	/** 每批间隔时间 */
	public long groupWaiting = 3000;
	
	/** 各功能任务 */
	public RobotTask task = new RobotTask();
	
	/**
	 * Sets tar to 1 for login and createMaster and to 0 for every other listed task, then returns
	 * this for chaining.
	 */
	public RobotParam setDefault() {
		task.login.tar = 1;
		task.createMaster.tar = 1;
		
		task.adventureChallenge.tar = 0;
		task.expeditionChallenge.tar = 0;
		task.arenaChallenge.tar = 0;
		
		task.friendSearch.tar = 0;
		task.friendAdd.tar = 0;
		
		task.echo.tar = 0;
		
		return this;
	}
	
}
