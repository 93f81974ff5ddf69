/*
 * The master's own copy of their guild performance, which flows both ways with the guild-side
 * GuildPerformancePO. Contribution is added here and pushed to the guild record, while read pulls
 * the guild record back, position included. noticeUpdate sends this copy to the master's client.
 */
package com.rennorex.tcg.game.guild.po.member;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.guild.msg.GuildPerformanceResp;
import com.rennorex.tcg.game.master.po.MasterPO;

/**
 * 
 * <pre>
 * 我的公会表现记录
 */
@ApiClass(note = "我的公会表现记录")
public class MyGuildPerformancePO extends MPO {
	
	
	@ApiField(note = "担任职位")
	@MongoMark
	public byte position;
	
	
	@ApiField(note = "活跃等级")
	@MongoMark
	public int activeLevel;
	
	@ApiField(note = "今日贡献")
	@MongoMark
	public long contributionToday;
	
	@ApiField(note = "历史贡献")
	@MongoMark
	public long contributionTotal;
	

	@MongoMark
	@ApiField(note = "上次捐献时间")
	public long lastDonateTime;
	
	

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
	}

	@Override
	public void update() {
	}
	


	
	
	/**
	 * Adds the same amount to both today's and total contribution. With addWallet true, the amount
	 * is also credited through wallet.add_p2, and then it is synced to the guild record.
	 */
	public void addContribution( long contribution, boolean addWallet  ) {
		this.contributionToday += contribution;
		this.contributionTotal += contribution;
		
		if( addWallet ) {
			master.wallet.add_p2( contribution, true );
		}
		
		doSync();
	}
	
	public void doSync() {
		// The push runs only when checkGuild reports ok, because getMember is then used to reach
		// the guild-side record.
		if( master.guild.checkGuild().ok()) {
			master.guild.getMember().performance.read( master);
		}
	}
	
	/**
	 * 自成员宗门读取
	 * @param performance
	 */
	public void read(GuildPerformancePO performance) {
		this.position = performance.position_2;
		this.activeLevel = performance.activeLevel;
		this.contributionToday = performance.contributionToday;
		this.contributionTotal = performance.contributionTotal;
		this.lastDonateTime = performance.lastDonateTime;
	}
	
	public void clear() {
		this.position = 0;
		this.activeLevel = 0;
		this.contributionToday = 0;
		this.contributionTotal = 0;
	}

	
	public void noticeUpdate() {
		new GuildPerformanceResp( this ).sendNow( master );
	}
	
}
