/*
 * Draws random attribute rolls for collection items from weighted rows that each belong to an
 * attribute group. Rows in the requested groups go into a weighted list and one is drawn. doAtts
 * turns the drawn row into an "attr:value" string, with the value rolled between the row's min and
 * max. A variant avoids attributes listed in exceptAttrs whenever another candidate exists.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.hero.HeroAttrDetail;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CollectionRandomAttrSheet extends ESheet<CollectionRandomAttrRow> {
    private static Logger logger = LoggerFactory.getLogger(HeroAttrDetail.class);

    @Override
    public String getSheetName() {
        return "藏品随机属性组";
    }

    @Override
    protected CollectionRandomAttrRow buildRow() {
        return new CollectionRandomAttrRow();
    }

    /**
     * Returns "attr:attrmax" for the first row in sheet order that is in any of the groups and has
     * this attr, or an empty string when none matches.
     */
    public String CheckAttrInGroups(List<Integer> groups, int attr) {
        for (CollectionRandomAttrRow row : getList()) {
            if (groups.contains(row.groupid) && row.attr == attr) {
                return row.attr + ":" + row.attrmax;
            }
        }
        return "";
    }


    public String RandomAtts(List<Integer> groups) {
        RWList<CollectionRandomAttrRow> lst = new RWList<>();
        for (CollectionRandomAttrRow row : getList()) {
            if (groups.contains(row.groupid)) {
                lst.add(row);
            }
        }
        lst.setup();
        CollectionRandomAttrRow tmpr = lst.get();
        if (tmpr == null) {
            logger.error("@@@藏品随机属性发生错误：" + groups.toString());
            return "";
        }
        return doAtts(tmpr);
    }

    public String RandomAtts(List<Integer> groups, List<Integer> exceptAttrs) {
        RWList<CollectionRandomAttrRow> lst = new RWList<>();
        RWList<CollectionRandomAttrRow> lstexcept = new RWList<>();
        for (CollectionRandomAttrRow row : getList()) {
            if (groups.contains(row.groupid)) {
                lst.add(row);
                // Excluded rows still join lst, so the full pool stays available as the fallback
                // below.
                if (!exceptAttrs.contains(row.attr)) {
                    lstexcept.add(row);
                }
            }
        }
        lst.setup();
        lstexcept.setup();
        CollectionRandomAttrRow tmpr;
        // Example: if group 1 holds attrs 3 and 5 and exceptAttrs is [3, 5], lstexcept stays empty
        // and the draw falls back to every row of group 1.
        if (lstexcept.list != null && lstexcept.list.size() > 0) {
            tmpr = lstexcept.get();
        } else {
            tmpr = lst.get();
        }

        if (tmpr == null) {
            logger.error("@@@藏品随机属性发生错误：" + groups.toString());
            return "";
        }
        return doAtts(tmpr);
    }


    public String doAtts(CollectionRandomAttrRow row) {
        String dst="";
        dst += row.attr + ":";
        // The value is attrmin plus the truncated share of the span, so it lies in [attrmin,
        // attrmax): min 10 and max 20 give 10 to 19.
        dst += (row.attrmin + (int) ((row.attrmax - row.attrmin) * Math.random()));

        return dst;
    }
}
