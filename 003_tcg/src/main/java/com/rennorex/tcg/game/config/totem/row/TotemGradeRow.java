/*
 * Holds one grade-advancement step of a totem: parse copies raw cells into fields, and decode then
 * builds the cost bundle and attribute set from the stored strings. decode reads only what parse
 * stored, so it must run after parse; before decode, consume and attr stay null.
 */
package com.rennorex.tcg.game.config.totem.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class TotemGradeRow extends ERow {

    /**
     * 图腾ID
     */
    @ApiField(note = "图腾ID")
    public int tid;

    /**
     * 阶数
     */
    @ApiField(note = "阶数")
    public int grade;

    /**
     * 进阶消耗道具
     */
    @ApiField(note = "进阶消耗道具")
    private String cost0;

    /**
     * 进阶消耗英雄
     */
    @ApiField(note = "进阶消耗英雄")
    private String cost1;

    /**
     * 进阶等级要求
     */
    @ApiField(note = "进阶等级要求")
    public int levelRequired;

    /**
     * 进阶属性
     */
    @ApiField(note = "进阶属性")
    private String attrStr;

    /**
     * 消耗
     */
    public MixRes consume;

    /**
     * 属性
     */
    public FightAttr attr;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", -1);
        this.tid = xr.getInteger("图腾ID", -1);
        this.grade = xr.getInteger("阶数", -1);
        this.cost0 = xr.getString("进阶消耗道具");
        this.cost1 = xr.getString("进阶消耗英雄");
        this.levelRequired = xr.getInteger("进阶等级要求", -1);
        this.attrStr = xr.getString("进阶属性");
    }

    @Override
    public void decode() {
        // attr is always created, so it is an empty FightAttr rather than null when the attribute
        // cell is blank.
        this.attr = new FightAttr();
        if (StringUtils.isNotBlank(this.attrStr)) {
            this.attr.parse(this.attrStr);
        }
        this.consume = new MixRes();
        // Joins item and hero costs with #: A and B give A#B, only B gives #B, and when both are
        // blank consume stays empty without calling parse.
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
    }
}
