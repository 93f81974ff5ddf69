/*
 * Parses one configured rule for removing buffs and builds its description in the same pass; there
 * is no separate setup step. The good and bad flags, the optional type and tag filters, the
 * chance, the maximum stack count and the settle order all come from one key/value code string.
 * buildSE wraps the config in an effect object that keeps a reference to it.
 */
package com.rennorex.tcg.game.config.fight.buff;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.d.GDBuff;
import com.rennorex.tcg.play.effect.BuffRemoveSE;

import org.apache.commons.lang3.StringUtils;

public class BuffRemoveCfg {
    public boolean allGood;//是否驱散所有好
    public boolean allBad;//是否驱散所有坏
    public boolean typeEnabled;//是否启用类型条件
    public byte type;//驱散的类型
    public boolean tagEnabled;//是否启用标签条件
    public String tag;//驱散的标签
    public int chance;//驱散的几率
    public int num;//驱散的最大层数
    /**
     * parse always overwrites this with its own default of 2, so this initial value only holds
     * before parse runs.
     */
    public byte order = 2;//算法顺序

    public String description;//描述

    public void parse(String code) {
        // The description is reset first so that calling parse again does not append to the text
        // from the last run.
        description = "";
        LocationSearch ls = new LocationSearch(code);

        String allGoodStr = ls.get("good");
        // Any non-blank value turns the flag on; the value itself is not read.
        if (!StringUtils.isBlank(allGoodStr)) {
            allGood = true;
            description += "驱散所有好的 ";
        } else {
            allGood = false;
        }

        String allBadStr = ls.get("bad");
        if (!StringUtils.isBlank(allBadStr)) {
            allBad = true;
            description += "驱散所有坏的 ";
        } else {
            allBad = false;
        }

        String typeStr = ls.get("type");
        if (!StringUtils.isBlank(typeStr)) {
            typeEnabled = true;
            // Byte.valueOf throws NumberFormatException for text that is not a number or lies
            // outside -128 to 127.
            type = Byte.valueOf(typeStr);
        } else {
            typeEnabled = false;
        }

        // The raw tag is kept even when it is blank or null; tagEnabled is what says whether to
        // filter by tag.
        tag = ls.get("tag");
        if (!StringUtils.isBlank(tag)) {
            tagEnabled = true;
        } else {
            tagEnabled = false;
        }

        chance = ls.getInt("chance", 10000);

        if (typeEnabled) {
            description += "{类型=" + GDBuff.Type.description(type) + "}";
        }
        if (tagEnabled) {
            description += "{标签=" + tag + "}";
        }

        description += " 概率：" + (chance / 100.0) + "%";

        num = ls.getInt("num", 0);

        // A num of 0, which is the default, or a negative num adds no maximum-stack note.
        if (num > 0) {
            description += ", 最多驱散" + num + "层。";
        }

        order = ls.getByte("order", (byte) 2);
        switch (order) {
            case GDBuff.SettleOrder.BEFORE: {
                description += "(数值结算前移除)";
                break;
            }
            case GDBuff.SettleOrder.AFTER: {
                description += "(数值结算后移除)";
                break;
            }
            default: {
                description += "(无效移除)";
                break;
            }
        }
    }

    public BuffRemoveSE buildSE() {
        BuffRemoveSE se = new BuffRemoveSE();
        se.cfg = this;
        return se;
    }
}
