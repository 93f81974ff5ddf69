/*
 * Holds one enchantment suite bonus row, keyed by suite type and piece count. decode turns the
 * attribute text into a FightAttr and the '#'-separated skill text into a list of skill IDs.
 */
package com.rennorex.tcg.game.config.item.equip.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.base.StrTools;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * <pre>
 * 描述：
 * 附魔套装
 * </pre>
 */
@ApiClass(note = "附魔套装")
public class EnchantSuiteRow extends ERow {

    @ApiField(note = "套装类型")
    public int      type;
    @ApiField(note = "件数")
    public int      num;
    @ApiField(note = "属性")
    private String  attrStr;
    @ApiField(note = "技能ID")
    private String  skillStr;

    public FightAttr    attr;
    public List<Integer> skillIds;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id       = xrw.getInteger("ID", 0);
        type     = xrw.getInteger("套装类型", 0);
        num      = xrw.getInteger("件数", 0);
        attrStr  = xrw.getString("属性");
        skillStr = xrw.getString("技能ID");
    }

    @Override
    public void decode() {
        //属性
        if (!StringUtils.isBlank(attrStr)) {
            // Only a non-blank cell builds attr, so attr stays null for rows with no attribute
            // text.
            attr = new FightAttr(attrStr);
        }
        //技能
        skillIds = new ArrayList<>();
        if (StringUtils.isNotBlank(skillStr)) {
            String[] arr = skillStr.split("#");
            skillIds = StrTools.strArr2intList(arr);
        }
    }

}
