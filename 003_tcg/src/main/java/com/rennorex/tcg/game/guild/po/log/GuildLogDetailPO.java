/*
 * A single guild log entry stored in Mongo, holding a timestamp, a text id and the arguments for
 * that text. Entries are kept in GuildLogPO's list, and each new entry can push itself to an
 * online master as a GuildLogResp.
 */
package com.rennorex.tcg.game.guild.po.log;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.guild.msg.log.GuildLogResp;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 * 公会详情
 */
@ApiClass(note = "公会详情")
public class GuildLogDetailPO extends MongoPO{
	
	public GuildLogDetailPO() {
		
	}
	/**
	 * 新日志
	 * @param tipsId
	 * @param args
	 */
	public GuildLogDetailPO( int tipsId, Object... args ) {
		// Assigns the id and stamps the current wall-clock time. paramList gets the varargs in
		// call order, so new GuildLogDetailPO(43003, name) stores [name].
		genId();
		this.time = System.currentTimeMillis();
		this.tipsId = tipsId;
		this.paramList = new ArrayList<>();
		this.paramList.addAll(Arrays.asList(args));
	}
	
	@ApiField(note = "日志时间")
	@MongoMark
	public long time;
	
	@ApiField(note = "系统文本id")
	@MongoMark
	public int tipsId;
	
	@ApiField(note = "日志内容参数", valueClass = Object.class)
	@MongoMark(elementClass = Object.class)
	public List<Object> paramList;


	
	@JsonIgnore
	public void noticeUpdate(MasterPO master) {
		new GuildLogResp( this ).sendNow( master );
	}
	
}
