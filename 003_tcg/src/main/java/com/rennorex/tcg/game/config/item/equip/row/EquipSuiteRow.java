package com.rennorex.tcg.game.config.item.equip.row;

import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ConfigCheck;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

/**
 * <pre>
 * 描述：
 * 装备套装属性
 * </pre>
 */
public class EquipSuiteRow extends ERow {

    public String name;
    public int type;
    public int num;
    public String attrStr;
    public FightAttr attr;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id = xrw.getInteger("ID", 0);
        name = xrw.getString("套装名称");
        type = xrw.getInteger("套装类型", 0);
        num = xrw.getInteger("件数", 0);
        attrStr = xrw.getString("属性");
    }

    @Override
    public void decode() {
        //属性
        if (!StringUtils.isBlank(attrStr)) {
            attr = new FightAttr();
            try {
                attr.parse(attrStr);
            } catch (Exception e) {
                // A parse failure is reported to the config check, and loading goes on with attr
                // as it stands.
                ConfigCheck.warning("套装属性错误:id=" + id + ", attrStr=" + attrStr, e);
            }
        }
    }
}
