/*
 * One item row of the limited time skin shop: parse copies cell values with defaults, and decode,
 * which must come after parse, turns the reward text into a MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitskin.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "限时皮肤商品")
public class LimitSkinMallItemRow extends ERow {
    @ApiField(note = "商品ID")
    public int tid;
    @ApiField(note = "奖励")
    private String rewardStr;
    @ApiField(note = "限购")
    public int limit;
    @ApiField(note = "每日刷新")
    public boolean dailyRefresh;
    @ApiField(note = "一键购买")
    public boolean batch;


    @ApiField(note = "商店ID")
    public int mallId;
    @ApiField(note = "商店类型")
    public int mallType;
    @ApiField(note = "a方实例")
    public int instanceA;
    @ApiField(note = "b方实例")
    public int instanceB;


    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and tid both read the ID column with a default of 0, so the item id is also the row
        // key.
        this.id = xr.getInteger("ID", 0);

        this.tid = xr.getInteger("ID", 0);

        this.rewardStr = xr.getString("奖励");
        // A missing limit cell gives 1, while the two flags below default to false.
        this.limit = xr.getInteger("限购", 1);
        this.dailyRefresh = xr.getBoolean("每日刷新", false);
        this.batch = xr.getBoolean("一键购买", false);

        this.mallId = xr.getInteger("商店ID", 0);
        this.mallType = xr.getInteger("商店类型", 0);

        this.instanceA = xr.getInteger("a方实例", 0);
        this.instanceB = xr.getInteger("b方实例", 0);

    }

    @Override
    public void decode() {
        // Builds from the rewardStr set by parse; reward stays null until decode runs.
        reward = new MixRes(rewardStr);
    }

}
