/*
 * Reads the base item row. It parses the raw cells, then decode localises the name, warns on a bad
 * type or stack size, and derives the sell resource and absolute expiry time. willExpired combines
 * the relative and absolute expiry fields.
 */
package com.rennorex.tcg.game.config.item;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ConfigCheck;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

import org.apache.commons.lang3.StringUtils;

/**
 * 基础物品配置-行定义
 */
public class ItemBaseRow extends ERow implements IBagItemTpl {
    public String name;
    public int nameYID;
    public String icon;
    public int type;
    public int level;
    public byte quality;
    public int pileMax;
    public boolean autoUse;

    public boolean batchable;

    public String sellResCode;

    @ApiField(note = "有效时间", description = "秒")
    public long validTime;

    @ApiField(note = "自然过期时间", description = "")
    private String expiredTimeStr;

    @ApiField(note = "估值")
    public double assessValue;

    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);

        // Any exception stops reading at the failing cell; the fields after it keep their defaults
        // and only a warning is logged.
        try {

            id = xrw.getInteger("物品ID", 0);
            name = xrw.getString("名称");
            nameYID = xrw.getInteger("名称YID", 0);
            icon = xrw.getString("图标");
            type = xrw.getInteger("类型", 0);
            level = xrw.getInteger("等级", 0);
            quality = xrw.getByte("品质", (byte) 0);
            pileMax = xrw.getInteger("最大叠加数量", 1);
            autoUse = xrw.getBoolean("自动使用", false);
            batchable = xrw.getBoolean("批量使用", false);
            sellResCode = xrw.getString("出售");
            validTime = xrw.getInteger("有效时间", 0);
            expiredTimeStr = xrw.getString("自然过期时间");
            assessValue = xrw.getDouble("估值", 1d);
        } catch (Exception e) {
            // id may still be 0 here if the failure happened while reading the id itself.
            ConfigCheck.warning("row=" + id + "这个有问题", e);
        }
    }

    @Override
    public int getTemplateId() {
        return id;
    }

    @Override
    public int getPileMax() {
        return pileMax;
    }

    @Override
    public void decode() {
        // Unlike FragmentRow, the name always goes through LangUtil.tt, even when nameYID is 0.
        name = LangUtil.tt(nameYID, name);

        if (type < 0) {
            ConfigCheck.warning("对象类型不允许小于0");
        }

        // pileMax defaults to 1, so this warns only when the cell holds 0 or a negative value;
        // loading continues either way.
        if (pileMax <= 0) {
            ConfigCheck.warning("堆叠数量不可以小于等于0");
        }

        // A blank code or the literal "0" leaves sellRes null, which marks the item as having no
        // sell price.
        if (!StringUtils.isBlank(sellResCode) && !StringUtils.equals("0", sellResCode)) {
            sellRes = new MixRes(sellResCode);
        }

        // When the string is blank, expiredTime stays 0, which willExpired reads as having no
        // fixed expiry.
        if (StringUtils.isNotBlank(expiredTimeStr)) {
            expiredTime = TimeTools.parseTime(expiredTimeStr);
        }
    }

    public MixRes sellRes;

    public long expiredTime;

    /**
     * True if the item has either a validity length in seconds or a fixed expiry time; with
     * validTime 0 and a blank expiry string it is false.
     */
    public boolean willExpired() {
        return validTime > 0 || expiredTime > 0;
    }
}
