/*
 * One guild member record, made of a snapshot of the master plus the member's guild performance.
 * initialize creates and prepares both, and read then copies them from a MasterPO. Call initialize
 * before read, since read dereferences both fields.
 */
package com.rennorex.tcg.game.guild.po.member;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

/**
 * 
 * <pre>
 * 公会成员
 */
@ApiClass(note = "公会成员")
public class GuildMemberDetailPO implements IMongoPO {
	
	@ApiField(note = "该主角的快照")
	@MongoMark
	public MasterSnapshotPO it;

	@ApiField(note = "公会表现")
	@MongoMark
	public GuildPerformancePO performance;

	
	public GuildMemberDetailPO() {
		

	}

	@Override
	public void initialize() {
		// Records loaded without a snapshot or performance get fresh objects, so read and
		// onDaySpan never meet null.
		if( this.it == null ) {
			this.it = new MasterSnapshotPO();
		}
		this.it.initialize(  );
		
		if( this.performance == null ) {
			this.performance = new GuildPerformancePO();
		}
		this.performance.initialize();
	}
	
	/**
	 * 根据主角读取
	 * @param master
	 */
	public void read( MasterPO master ) {
		this.it.read( master );
		this.performance.read( master );
	}
	
	
	/**
	 * 天结束
	 */
	public void onDaySpan() {
		this.performance.onDaySpan();
	}
}
