/*
 * Carries one cross-server heartbeat: the cross code and its last active time, as plain fields
 * with getters and setters annotated by ApiField notes.
 */
package com.rennorex.tcg.console.bo;

import com.rennorex.api.ApiField;

public class CrossHeartBeatData {
	@ApiField(note = "跨服编码")
	private String crossCode;
	
	@ApiField(note = "上一次活跃时间")
	private long lastActiveTime;
	
	public String getCrossCode() {
		return this.crossCode;
	}
	
	public void setCrossCode(String crossCode) {
		this.crossCode = crossCode;
	}
	
	public long getLastActiveTime() {
		return this.lastActiveTime;
	}
	
	public void setLastActiveTime(long lastActiveTime) {
		this.lastActiveTime = lastActiveTime;
	}
}
