/*
 * Holds one infusion level of a totem, with the per-infusion cost, the number of infusions needed
 * to level up, and the level's attributes. parse stores raw cells and decode turns the cost and
 * attribute strings into objects, so decode must follow parse; until then consume and levelAttr
 * are null.
 */
package com.rennorex.tcg.game.config.totem.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class TotemLevelRow extends ERow {

    /**
     * 图腾ID
     */
    @ApiField(note = "图腾ID")
    public int tid;

    /**
     * 图腾等级
     */
    @ApiField(note = "图腾等级")
    public int level;

    /**
     * 单次注能道具消耗
     */
    @ApiField(note = "单次注能道具消耗")
    private String cost0;

    /**
     * 单次注能金币消耗
     */
    @ApiField(note = "单次注能金币消耗")
    private String cost1;

    /**
     * 升级所需注能次数
     */
    @ApiField(note = "升级所需注能次数")
    public int requiredNum;

    /**
     * 等级属性
     */
    @ApiField(note = "等级属性")
    private String levelAttrStr;

    /**
     * 消耗
     */
    public MixRes consume;

    /**
     * 等级属性
     */
    public FightAttr levelAttr;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", -1);
        this.tid = xr.getInteger("图腾ID", -1);
        this.level = xr.getInteger("图腾等级", -1);
        this.cost0 = xr.getString("单次注能道具消耗");
        this.cost1 = xr.getString("单次注能金币消耗");
        this.requiredNum = xr.getInteger("升级所需注能次数", -1);
        this.levelAttrStr = xr.getString("等级属性");
    }

    @Override
    public void decode() {
        this.consume = new MixRes();
        // Item and gold costs are joined by #: A and B make A#B, gold alone makes #B, and two
        // blank cells leave consume as an unparsed empty MixRes.
        String cost = "";
        if (StringUtils.isNotBlank(this.cost0)) {
            cost = cost + this.cost0;
        }
        if (StringUtils.isNotBlank(this.cost1)) {
            cost = cost + "#" + this.cost1;
        }
        if (StringUtils.isNotBlank(cost)) {
            this.consume.parse(cost);
        }

        // levelAttr is built even for a blank attribute cell, so callers get an empty FightAttr
        // instead of null.
        this.levelAttr = new FightAttr();
        if (StringUtils.isNotBlank(this.levelAttrStr)) {
            this.levelAttr.parse(this.levelAttrStr);
        }
    }
}
