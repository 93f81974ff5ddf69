/*
 * Describes one birth chart template that can sit in a bag. parse copies the column values,
 * keeping two of them as raw strings. decode reads those strings, so it must run after parse; it
 * localises the name, warns on a bad stack size, and builds the recycle reward and the replacement
 * template ids. The bag methods expose the row id as template id and the stack limit.
 */
package com.rennorex.tcg.game.config.item.birthChart.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ConfigCheck;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.config.item.IBagItemTpl;
import com.rennorex.tcg.game.util.base.StrTools;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "命格基础")
public class BirthChartBaseRow extends ERow implements IBagItemTpl {

	@ApiField(note = "命格模板id")
	public int tid;
	@ApiField(note = "名称")
	public String name;
	@ApiField(note = "品质")
	public int quality;
	@ApiField(note = "类型")
	public byte type;
	@ApiField(note = "原型ID")
	public int protoId;
	@ApiField(note = "基础经验")
	public int baseExp;
	@ApiField(note = "最大堆叠数量")
	public int pileMax;
	@ApiField(note = "回收基础返还")
	private String recycleRwdStr;
	@ApiField(note = "是否可置换")
	public boolean allowReplace;
	@ApiField(note = "置换兽魂")
	private String replaceStr;
	@ApiField(note = "名称YID")
	public int nameYID;
	@ApiField(note = "估值")
	public double assessValue;
	
	public MixRes recycleReward;
	public List<Integer> replaceTids;
	
	@Override
	public void parse(XSSFRowWrap xr) {
		// id and tid share the ID column, so tid equals the row key.
		this.id = xr.getInteger("ID", 0);
		this.tid = xr.getInteger("ID", 0);
		this.name = xr.getString("名称");
		this.quality = xr.getInteger("品质", 0);
		this.type = xr.getByte("类型", (byte)0);
		this.protoId = xr.getInteger("原型ID", 0);
		this.baseExp = xr.getInteger("基础经验", 0);
		this.pileMax = xr.getInteger("最大堆叠数量", 1);
		this.recycleRwdStr = xr.getString("回收基础返还");
		this.allowReplace = xr.getBoolean("是否可置换", false);
		this.replaceStr = xr.getString("置换兽魂");
		this.nameYID = xr.getInteger("名称YID", 0);
		this.assessValue = xr.getDouble("估值", 1D);
	}
	@Override
	public void decode() {
		// A zero name YID keeps the sheet text; otherwise name becomes what LangUtil.tt returns
		// for the YID and that text.
		if(0 != this.nameYID) {
			this.name = LangUtil.tt(nameYID, name);
		}
		// This is only a warning: a stack limit of 0 or below is kept and is still returned by
		// getPileMax.
		if(this.pileMax <= 0) {
			ConfigCheck.warning("堆叠数量不可以小于等于0");
		}
		this.recycleReward = new MixRes(recycleRwdStr);
		// replaceTids is built from the '#'-separated pieces only when the column is not blank, so
		// it stays null for rows without a value.
		if(StringUtils.isNotBlank(this.replaceStr)) {
			this.replaceTids = StrTools.strArr2intList(this.replaceStr.split("#"));
		}
	}

	@Override
	public int getTemplateId() {
		//命格的物品模板ID和它内部的ID需要相同
		return this.id;
	}
	@Override
	public int getPileMax() {
		return this.pileMax;
	}
	
}
