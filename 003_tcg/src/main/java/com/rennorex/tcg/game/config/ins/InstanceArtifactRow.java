/*
 * Describes one artifact instance: parse reads the artifact ID and its level values, and decode
 * checks that ID against the artifact base config before packing the values into an
 * ArtifactItemPO. item and x_artifact are filled only when that base template exists.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.artifact.po.ArtifactItemPO;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.config.artifact.ArtifactBaseRow;

/**
 * 实例神器实例
 *
 */
public class InstanceArtifactRow extends ERow {
	@ApiField(note="名称")
	@MongoMark
	public String name;

	@ApiField(note="神器ID")
	@MongoMark
	public int artifactId;// 非空
	
	@ApiField(note="神器等级")
	@MongoMark
	public int level;// 默认1其它0
	
	@ApiField(note="技能等级")
	@MongoMark
	public int skillLevel;// 默认0
	
	@ApiField(note="精炼等级")
	@MongoMark
	public int refineLevel;// 默认0
	
	@ApiField(note="圣印数量")
	@MongoMark
	public int sealNum;// 默认0
	
	public String x_artifact;
	public ArtifactItemPO item;
	
	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", -1);
		this.artifactId = xrw.getInteger("神器ID");
		this.level = xrw.getInteger("神器等级",1);
		this.skillLevel = xrw.getInteger("技能等级",0);
		this.refineLevel = xrw.getInteger("精炼等级",0);
		this.sealNum = xrw.getInteger("圣印数量",0);
	}

	@Override
	public void decode() {
		// Needs Game.config.artifact.base to hold its rows already; when no base row matches
		// artifactId, decode does not assign item or x_artifact.
		ArtifactBaseRow baseTpl = Game.config.artifact.base.get(this.artifactId);
		if (baseTpl != null) {
			this.x_artifact = baseTpl.name;
			this.item = new ArtifactItemPO();
			// Example: artifactId 5 with level 2 gives an item with tid 5 and level 2, and skill,
			// refine and seal values are copied the same way.
			this.item.tid = this.artifactId;
			this.item.level = this.level;
			this.item.skillLevel = this.skillLevel;
			this.item.refineLevel = this.refineLevel;
			this.item.sealNum = this.sealNum;
		}
	}

}
