/*
 * Holds one buff definition from the buff sheet. parse copies each column into a public field,
 * filling in defaults for columns that are absent. decode must run after it, because it turns
 * those code strings into usable forms: the tag array, a FightAttr, the stacking and erase
 * handlers, the script argument lookup and the x_ display strings. containTag reads only the tags
 * array that decode builds, so it answers false until decode has run.
 */
package com.rennorex.tcg.game.config.fight;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiField;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.config.d.GDBuff;
import com.rennorex.tcg.play.buff.AddEraseBuffHandler;
import com.rennorex.tcg.play.buff.BuffFactory;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.JobPileGenBuffHandler;
import com.rennorex.tcg.play.buff.PileGenBuffHandler;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BuffRow extends ERow {

	@ApiField(note="原型ID")@MongoMark public int protoId;
	@ApiField(note="等级")@MongoMark public int level;
	@ApiField(note="启用等级覆盖")@MongoMark public boolean levelOverride;
	@ApiField(note="名称")@MongoMark public String name;
	@ApiField(note="效果类型")@MongoMark public int type;
	@ApiField(note="标签")@MongoMark public String tagsCode;
	@ApiField(note="属性改变")@MongoMark public String attrCode;
	@ApiField(note="效果配置")@MongoMark public String effectCode;


	@ApiField(note="回合前作用")@MongoMark public boolean checkRoundBegin;
	@ApiField(note="回合时作用")@MongoMark public boolean checkRoundIn;
	@ApiField(note="回合后作用")@MongoMark public boolean checkRoundEnd;
	/**
	 * These three are boxed Integers read without a default, unlike the int columns, so they can
	 * stay unset while the int fields always get a fallback value.
	 */
	@ApiField(note="持续回合数")@MongoMark public Integer duration;
	@ApiField(note="使用消除次数")@MongoMark public Integer useReduce;
	@ApiField(note="伤害消除次数")@MongoMark public Integer hurtReduce;
	@ApiField(note="死亡也可添加")@MongoMark public boolean deadAddable;
	@ApiField(note="死亡是否消除")@MongoMark public boolean deadInvalid;
	@ApiField(note="同Buff可重复")@MongoMark public boolean repeated;
	@ApiField(note="最大叠加数量", description="只有当repeated=true时才生效")@MongoMark public int pileMax;
	@ApiField(note="因叠加而生成新buff")@MongoMark public String pileGenBuffCode;
	@ApiField(note="根据职业叠加生成新buff, 配合pileGenBuffCode使用")@MongoMark public String jobPileGenBuffCode;
	@ApiField(note="新增时删除某标签buff")@MongoMark public String addEraseBuffTagStr;
	@ApiField(note="合并模式")@MongoMark public byte mergeMode;
	@ApiField(note="是否有利")@MongoMark public boolean good;
	@ApiField(note="无视目标抗控")@MongoMark public boolean ctrlAntiDisabled;
	@ApiField(note="允许移除")@MongoMark public boolean allowRemove;
	@ApiField(note="描述")@MongoMark public String description;
	@ApiField(note="脚本")@MongoMark public String script;
	@ApiField(note="脚本参数")@MongoMark public String scriptArgsCode;
	@ApiField(note="触发是否播报")@MongoMark public boolean needAnnounce;
	@ApiField(note="是否可被无敌驱散")@MongoMark public boolean canDispelByUnmatched;
	@ApiField(note="是否可被变身驱散")@MongoMark public boolean canDispelByMorph;
	@ApiField(note="是否可被转化成诅咒")@MongoMark public boolean canReplaceToCurse;
	@ApiField(note="是否可被转移")@MongoMark public boolean canTransfer;
	@ApiField(note="是否可升级为不可驱散")@MongoMark public boolean canUpgradeHigherDispel;



	/**
	 * Derived in decode and left null when tagsCode is blank.
	 */
	public String[] tags;
	public FightAttr attr;
	public String x_attr;
	public String x_type;
	public String x_mergeMode;
	public String x_effect;//效果描述, 存储处理器描述, 或type对应文案
	public PileGenBuffHandler pileGenBuffHandler;
	public String x_pileGenBuff;
	public JobPileGenBuffHandler jobPileGenBuffHandler;
	public AddEraseBuffHandler addEraseBuffHandler;

	/**
	 * Left out of Jackson serialization, unlike the other derived fields.
	 */
	@JsonIgnore public LocationSearch scriptArgs;
	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		// The id has to be read first, because the protoId fallback on the next line uses it.
		this.id							= xrw.getInteger("BuffID");
		this.protoId					= xrw.getInteger("原型ID", this.id);
		this.level						= xrw.getInteger("等级", 0);
		this.levelOverride				= xrw.getBoolean("启用等级覆盖", false);
		this.name						= xrw.getString("名称");
		this.type						= xrw.getInteger("效果类型", 0);
		this.tagsCode					= xrw.getString("标签");
		this.attrCode					= xrw.getString("属性改变");
		this.effectCode					= xrw.getString("效果配置");
		this.checkRoundBegin			= xrw.getBoolean("回合前作用", false);
		this.checkRoundIn				= xrw.getBoolean("回合时作用", false);
		this.checkRoundEnd				= xrw.getBoolean("回合后作用", false);
		this.duration					= xrw.getInteger("持续回合数");
		this.useReduce					= xrw.getInteger("使用消除次数");
		this.hurtReduce					= xrw.getInteger("伤害消除次数");
		this.deadAddable				= xrw.getBoolean("死亡也可添加", false);
		this.deadInvalid				= xrw.getBoolean("死亡是否消除", false);
		this.repeated					= xrw.getBoolean("同Buff可重复", false);
		// The default of 99 applies when the column is absent; the field annotation says it only
		// matters when repeated is true.
		this.pileMax					= xrw.getInteger("最大叠加数量", 99);
		this.pileGenBuffCode			= xrw.getString("因叠加而生成新buff");
		this.jobPileGenBuffCode			= xrw.getString("根据职业叠加生成新buff");
		this.addEraseBuffTagStr			= xrw.getString("新增时删除某标签buff");
		this.mergeMode					= xrw.getByte("合并模式", (byte) 0);
		// The good, allowRemove, needAnnounce and both dispel flags default to true, while the
		// remaining booleans default to false, so an empty cell means a different thing per
		// column.
		this.good						= xrw.getBoolean("是否有利", true);
		this.ctrlAntiDisabled			= xrw.getBoolean("无视目标抗控", false);
		this.allowRemove				= xrw.getBoolean("允许移除", true);
		this.description 				= xrw.getString("描述");
		this.script 					= xrw.getString("脚本");
		this.scriptArgsCode 			= xrw.getString("脚本参数");
		this.needAnnounce				= xrw.getBoolean("触发是否播报", true);
		this.canDispelByUnmatched		= xrw.getBoolean("是否可被无敌驱散", true);
		this.canDispelByMorph			= xrw.getBoolean("是否可被变身驱散", true);
		this.canReplaceToCurse			= xrw.getBoolean("是否可被转化成诅咒", false);
		this.canTransfer				= xrw.getBoolean("是否可被转移", false);
		this.canUpgradeHigherDispel		= xrw.getBoolean("是否可升级为不可驱散", false);
	}
	
	@Override
	public void decode() {
		// For example, "stun#ctrl" becomes ["stun", "ctrl"].
		if(!StringUtils.isBlank(tagsCode)) 
			tags = tagsCode.split("#");
		if(!StringUtils.isBlank(attrCode)) {
			attr = new FightAttr(attrCode);
			x_attr = attr.toString();
		}

		// x_effect takes the handler's text when the factory returns a handler for this row, and
		// otherwise falls back to the same type description that x_type gets.
		BuffHandler buffHandler = BuffFactory.createHandlerByType(this);
		if (buffHandler != null) x_effect = buffHandler.toString();
		else x_effect = GDBuff.Type.description(type);
		x_type = GDBuff.Type.description(type);
		x_mergeMode = GDBuff.MergeMode.description(mergeMode);
		if (!StringUtils.isBlank(pileGenBuffCode)) {
			pileGenBuffHandler = new PileGenBuffHandler(pileGenBuffCode);
			x_pileGenBuff = pileGenBuffHandler.toString();
		}

		if (StringUtils.isNotBlank(jobPileGenBuffCode)) {
			jobPileGenBuffHandler = new JobPileGenBuffHandler(jobPileGenBuffCode);
		}
		if (StringUtils.isNotBlank(addEraseBuffTagStr)) {
			addEraseBuffHandler = new AddEraseBuffHandler(addEraseBuffTagStr);
		}

		// The lookup is built every time, even when scriptArgsCode is blank.
		scriptArgs = new LocationSearch(scriptArgsCode);
	}
	
	/**
	 * Null and empty tag arrays both mean that no tag matches. The comparison is null-safe but
	 * case-sensitive.
	 */
	public boolean containTag(String tag) {
		if(tags == null ||tags.length == 0) return false;
		for (String t : tags) {
			if(StringUtils.equals(tag, t))
				return true;
		}
		return false;
	}
	/**
	 * True as soon as any listed tag is present, and false for an empty list.
	 */
	public boolean containTag(List<String> tagList) {
		for (String tag : tagList) {
			if (containTag(tag)) return true;
		}
		return false;
	}
}
