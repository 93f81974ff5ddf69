/*
 * Reads one shop product row: what it gives, what it costs, purchase limits, player level and
 * server-day windows, its group and its draw weight. decode turns the raw content and cost strings
 * into reward and consume. Through the RWItem interface the row takes part in weighted random
 * selection, which stores its position in weightPos.
 */
package com.rennorex.tcg.game.config.res.mall.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

@ApiClass(note = "商城商品表")
public class MallItemsRow extends ERow implements RWItem {

	@ApiField(note = "商品名")
	public String name;

	@ApiField(note = "商品内容")
	private String itemConfig;

	@ApiField(note = "商品类型", description = "0:普通 1:初始作弊商品 2:在特定条件下加入卡池")
	public byte type;

	@ApiField(note = "商店ID")
	public int mallId;

	@ApiField(note = "资源消耗")
	private String consumeConfig;

	@ApiField(note = "折扣")
	public int dicount;

	@ApiField(note = "限购次数")
	public int limitNum;

	@ApiField(note = "VIP等级")
	public int vipRequired;

	@ApiField(note = "主角等级下限")
	public Integer levelMin;

	@ApiField(note = "主角等级上限")
	public Integer levelMax;
	
	@ApiField(note = "开服天数下限")
	public int openDayMin;

	@ApiField(note = "开服天数上限")
	public int openDayMax;

	@ApiField(note = "限购重置周期")
	public String autoCycle;

	@ApiField(note = "分组")
	public int group;

	@ApiField(note = "权重")
	public double weight;

	public MixRes reward;

	public MixRes consume;

	/**
	 * weightPos is not read from the sheet; it is only set through setWeightPos by the
	 * RWItem-based selection.
	 */
	private double weightPos;

	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("商品ID", 0);
		this.name = xr.getString("商品名称");
		this.type = xr.getByte("商品类型", (byte) 0);
		this.itemConfig = xr.getString("商品内容");
		this.mallId = xr.getInteger("商店ID", -1);
		this.consumeConfig = xr.getString("资源消耗");
		this.dicount = xr.getInteger("折扣", -1);
		this.limitNum = xr.getInteger("限购次数", -1);
		this.vipRequired = xr.getInteger("VIP等级", 0);
		// Unlike the other numeric columns, the level bounds are read without a default into boxed
		// Integer fields.
		this.levelMin = xr.getInteger("主角等级下限");
		this.levelMax = xr.getInteger("主角等级上限");
		this.openDayMin = xr.getInteger("开服天数下限", 0);
		// When the open-day cells are empty, the window runs from 0 to 9999.
		this.openDayMax = xr.getInteger("开服天数上限", 9999);
		this.autoCycle = xr.getString("限购重置周期");
		this.group = xr.getInteger("分组", 0);
		// An empty weight cell counts as 100, so unweighted products share equal odds.
		this.weight = xr.getDouble("权重", 100D);
	}

	@Override
	public void decode() {
		// Both MixRes objects are built directly from the raw strings, with no blank check, unlike
		// MallBaseRow.
		this.reward = new MixRes(this.itemConfig);
		this.consume = new MixRes(this.consumeConfig);
	}

	@Override
	public double getWeight() {
		return this.weight;
	}

	@Override
	public double getWeightPos() {
		return this.weightPos;
	}

	@Override
	public void setWeightPos(double value) {
		this.weightPos = value;
	}

}
