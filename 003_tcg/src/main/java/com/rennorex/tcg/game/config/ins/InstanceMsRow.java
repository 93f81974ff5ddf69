/*
 * Row that describes a master snapshot instance: name, gender, head icon and frame, adventure
 * level and avatar ID. Only parse does work; decode leaves the values as they were read.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * 主角快照实例
 *
 */
public class InstanceMsRow extends ERow {
	@ApiField(note="名字")
	@MongoMark
	public String name;
	@ApiField(note="性别")
	@MongoMark
	public byte gender;
	@ApiField(note="头像")
	@MongoMark
	public int headIcon;
	@ApiField(note="头像框")
	@MongoMark
	public int headFrame;
	@ApiField(note="冒险等级")
	@MongoMark
	public int level;
	
	@ApiField(note="冒险形象ID")
	public int avatarId;
	
	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", -1);;
		this.name = xrw.getString("名字");
		// Blank cells fall back to gender 2, icon 1, frame 1, level 1 and avatar 0.
		this.gender = xrw.getByte("性别",(byte) 2);
		this.headIcon = xrw.getInteger("头像", 1);
		this.headFrame = xrw.getInteger("头像框",1);
		this.level = xrw.getInteger("冒险等级",1);
		this.avatarId = xrw.getInteger("冒险形象ID", 0);
	}

	@Override
	public void decode() {
		
	}
}
