/*
 * Reads a daily pack row with its name, price, daily purchase limit, VIP requirement, batch flag
 * and open-day window. In decode it builds one combined reward from a doubled part and a base
 * part. The doubled part is added coefficient times, so the 翻倍系数 column sets how often that reward
 * set repeats in the final list.
 */
package com.rennorex.tcg.game.config.pay.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "每日礼包表")
public class DailyGiftPackRow extends ERow {

    @ApiField(note = "礼包名称")
    public String name;

    @ApiField(note = "价格")
    public int rmb;

    @ApiField(note = "翻倍奖励")
    private String doubleRewardStr;

    @ApiField(note = "翻倍系数")
    private int coefficient;

    @ApiField(note = "一般奖励")
    private String baseRewardStr;

    @ApiField(note = "每日限购")
    public int limitNum;

    @ApiField(note = "VIP要求")
    public int vipRequired;

    @ApiField(note = "一键购买")
    public boolean batch;

    @ApiField(note = "开服天数下限")
    public int openDayMin;

    @ApiField(note = "开服天数上限")
    public int openDayMax;


    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID");
        this.name = xr.getString("礼包名称");
        this.rmb = xr.getInteger("价格", 1);
        this.doubleRewardStr = xr.getString("翻倍奖励");
        // A missing 翻倍系数 cell gives 1, so the doubled reward is added once.
        this.coefficient = xr.getInteger("翻倍系数", 1);
        this.baseRewardStr = xr.getString("一般奖励");
        this.limitNum = xr.getInteger("每日限购", 1);
        this.vipRequired = xr.getInteger("VIP要求", 0);
        this.batch = xr.getBoolean("一键购买", false);
        this.openDayMin = xr.getInteger("开服天数下限", 0);
        this.openDayMax = xr.getInteger("开服天数上限", 9999);
    }

    @Override
    public void decode() {
        this.reward = new MixRes();
        MixRes im = new MixRes();
        if (StringUtils.isNotBlank(doubleRewardStr)) {
            im.parse(doubleRewardStr);
        }
        MixRes base = new MixRes();
        if (StringUtils.isNotBlank(baseRewardStr)) {
            base.parse(baseRewardStr);
        }
        // With coefficient 3, three copies of im are added before base; a coefficient of 0 or
        // below adds none. A blank doubled text still adds copies of an empty im.
        for (int i = 0; i < coefficient; i++) {
            this.reward.addList(im.copy());
        }
        // base is added once, after the loop, so the doubled entries always come first in reward.
        this.reward.addList(base);
    }

}
