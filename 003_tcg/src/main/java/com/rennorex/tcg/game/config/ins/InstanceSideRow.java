/*
 * Describes one side of a fight. parse reads the master snapshot instance, the artifact instance,
 * the formation template and a hero lineup code. decode splits that code into HeroParam entries
 * and labels each one with its hero instance name from Game.config.instance.hero. heroParamList
 * stays null when the lineup code is blank.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 一方实例
 *
 */
public class InstanceSideRow extends ERow {
	@ApiField(note="主角快照实例ID")
	@MongoMark
	public int msInsId;
	@ApiField(note="英雄阵容")
	@MongoMark
	public String heroParamCode;
	@ApiField(note="神器实例ID")
	@MongoMark
	public int artifactInsId;
	@ApiField(note="阵型模板ID")
	@MongoMark
	public int positionTid;
	@ApiField(note="备注")
	@MongoMark
	public String note;
	
	@ApiField(note="英雄阵容")
	public List<HeroParam> heroParamList;
	
	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", -1);
		// Missing cells fall back to snapshot 1, artifact -1 and formation 0.
		this.msInsId = xrw.getInteger("主角快照实例ID", 1);
		this.heroParamCode = xrw.getString("英雄阵容");
		this.artifactInsId = xrw.getInteger("神器实例ID", -1);
		this.positionTid = xrw.getInteger("阵型模板ID", 0);
		this.note = xrw.getString("备注");
	}
	
	/**
	 * One lineup entry: split field 0 is the hero instance ID, and split field 1 is the position,
	 * which defaults to 1 when it is absent.
	 */
	public static final class HeroParam {
		@SplitParse(order = 0)
		public int  insTid;
		@SplitParse(order = 1, defaultValue="1")
		public byte pos;
		public String x_ins;
	}

	@Override
	public void decode() {
		if (!StringUtils.isBlank(this.heroParamCode)) {
			this.heroParamList = SplitParser.parse(HeroParam.class, this.heroParamCode);
			for (HeroParam p : this.heroParamList) {
				InstanceHeroRow ihr = Game.config.instance.hero.get(p.insTid);
				if (ihr != null) {
					// Label example: a hero row named Guard at pos 3 gives "Guard(3)", and an
					// unknown insTid gives "null(3)".
					p.x_ins = ihr.name + "(" +p.pos+ ")";
				} else {
					p.x_ins = "null" +"(" +p.pos+ ")";
				}
			}
		}
	}
}
