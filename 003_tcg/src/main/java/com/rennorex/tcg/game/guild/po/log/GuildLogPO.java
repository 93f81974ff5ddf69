/*
 * Holds a guild's log as a list kept newest-first and capped at GDGuild.basic.LOG_NUM_MAX. addLog
 * inserts an entry and pushes just that entry to every online member, while noticeUpdate sends the
 * whole list to one master. initialize must run before addLog, because initialize is what creates
 * the list.
 */
package com.rennorex.tcg.game.guild.po.log;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.StdPO;
import com.rennorex.tcg.game.config.d.GDGuild;
import com.rennorex.tcg.game.guild.msg.log.GuildLogListResp;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 公会日志
 */
@ApiClass(note = "公会日志")
public class GuildLogPO extends StdPO<GuildPO>{
	

	@ApiField(note = "公会日志列表", valueClass = GuildLogDetailPO.class)
	@MongoMark(elementClass = GuildLogDetailPO.class)
	public List<GuildLogDetailPO> list;

	
	@Override
	public void initialize(GuildPO parent) {
		super.initialize(parent);
		if( list == null ) {
			list = new ArrayList<>();
		}
	}
	
	@JsonIgnore
	public void addLog( GuildLogDetailPO log ) {
		// At the cap, the last (oldest) entry is dropped before inserting at index 0. With a cap
		// of 50 and 50 entries, index 49 goes and the size stays 50.
		if( this.list.size() >= GDGuild.basic.LOG_NUM_MAX ) {
			this.list.remove( this.list.size() - 1 );
		}
		this.list.add(0, log);
		
		//发送更新消息
		this.parent.member.getOnlineMaster().forEach( log::noticeUpdate );
	}
	


	
	@JsonIgnore
	public void noticeUpdate(MasterPO master) {
		new GuildLogListResp( this ).sendNow( master );
	}
	
}
