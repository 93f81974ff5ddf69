/*
 * Reads one shop's settings: its name, reset and refresh cycles as raw strings, refresh caps and
 * two on/off flags. decode must run after parse, because it turns the stored refresh-cost text
 * into price and the group text into groups, and it sums their counts into itemNum.
 */
package com.rennorex.tcg.game.config.res.mall.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "商店信息表")
public class MallBaseRow extends ERow {

	@ApiField(note = "商店名称")
	public String mallName;

	@ApiField(note = "商品数量分组配置", description = "如果不配默认取所有商品")
	public String itemNumGroupStr;

	@ApiField(note = "限购重置周期")
	public String autoCycle;

	@ApiField(note = "免费刷新周期")
	public String freeCycle;

	@ApiField(note = "免费刷新次数上限")
	public int freeTimeMax;

	@ApiField(note = "有偿刷新重置周期")
	public String payCycle;

	@ApiField(note = "有偿刷新次数上限")
	public int payTimeMax;

	@ApiField(note = "刷新资源消耗")
	private String consumeConfig;

	@ApiField(note = "售罄刷新")
	public boolean refreshAfterSale;

	@ApiField(note = "是否开启")
	public boolean enable;

	public MixRes price;

	public List<itemGroup> groups;

	public int itemNum;

	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("商店ID", 0);
		this.mallName = xr.getString("商店名称");
		this.itemNumGroupStr = xr.getString("商品数量分组配置");
		this.autoCycle = xr.getString("限购重置周期");
		this.freeCycle = xr.getString("免费刷新周期");
		this.freeTimeMax = xr.getInteger("免费刷新次数上限", 0);
		this.payCycle = xr.getString("有偿刷新重置周期");
		this.payTimeMax = xr.getInteger("有偿刷新次数上限", 0);
		this.consumeConfig = xr.getString("刷新资源消耗");
		// Each flag is true only when the cell text is exactly "1"; an empty cell defaults to "0",
		// which gives false.
		this.refreshAfterSale = StringUtils.equals("1", xr.getString("售罄刷新", "0"));
		this.enable = StringUtils.equals("1", xr.getString("是否开启", "0"));
	}

	@Override
	public void decode() {
		// price is never null after decode; a blank cost config leaves it as an empty MixRes.
		this.price = new MixRes();
		if (StringUtils.isNotBlank(this.consumeConfig)) {
			this.price.parse(this.consumeConfig);
		}

		// When the group config is blank, groups stays null and itemNum stays 0. Otherwise itemNum
		// is the sum of the group counts, so groups with num 3 and 2 give 5.
		if (StringUtils.isNotBlank(this.itemNumGroupStr)) {
			this.groups = SplitParser.parse(itemGroup.class, this.itemNumGroupStr);
			this.groups.forEach(group -> this.itemNum += group.num);
		}
	}

	/**
	 * SplitParser fills each itemGroup positionally: the first split value goes to groupId and the
	 * second to num.
	 */
	public static class itemGroup {

		@SplitParse(order = 0)
		@ApiField(note = "分组Id")
		public int groupId;

		@SplitParse(order = 1)
		@ApiField(note = "数量")
		public int num;
	}
}
