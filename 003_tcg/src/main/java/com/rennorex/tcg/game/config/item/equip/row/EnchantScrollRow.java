/*
 * Holds one enchantment scroll row: its enchant type, the number of attribute lines it grants, and
 * the group range those lines are drawn from. decode builds the consume cost from the scroll's own
 * tid plus the optional amount in m0.
 */
package com.rennorex.tcg.game.config.item.equip.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * <pre>
 * 描述：
 * 附魔卷轴
 * </pre>
 */
@ApiClass(note = "附魔卷轴")
public class EnchantScrollRow extends ERow {

    @ApiField(note = "卷轴ID")
    public int      tid;
    @ApiField(note = "附魔类型")
    public int      enchantType;
    @ApiField(note = "消耗金币")
    private long    m0;
    @ApiField(note = "属性条数")
    public int      attrNum;
    @ApiField(note = "最小属性分组")
    public int      groupMin;
    @ApiField(note = "最大属性分组")
    public int      groupMax;

    public MixRes   consume;

    @Override
    public void parse(XSSFRowWrap xrw) {
        // super.parse runs first, so the ID columns read below overwrite any id it set.
        super.parse(xrw);
        id              = xrw.getInteger("卷轴ID", 0);
        tid             = xrw.getInteger("卷轴ID", 0);
        enchantType     = xrw.getInteger("附魔类型", 0);
        m0              = xrw.getLong("消耗金币", 0L);
        attrNum         = xrw.getInteger("属性条数", 0);
        groupMin        = xrw.getInteger("最小属性分组", 0);
        groupMax        = xrw.getInteger("最大属性分组", 0);
    }

    @Override
    public void decode() {
        //消耗：卷轴本身一个，另加金币
        consume = new MixRes();
        // The first consume item is always one unit of this scroll, keyed by tid.
        consume.addItem(new MixResItem((byte) 3, this.tid , 1L));
        // An m0 of 0 or less adds no second item. For example, m0 = 500 gives two consume items,
        // while m0 = 0 gives only the scroll itself.
        if (m0 > 0L) consume.addItem(new MixResItem((byte) 0, 0 , m0));
    }

}
