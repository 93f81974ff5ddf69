/*
 * Holds the mall item rows and builds a lookup for them. After loading, onLoaded groups every row
 * whose type is 0 into mallItemsMap by mallId. The one-argument getter reads that map. The
 * two-argument overload scans the whole row list for any mall and type. onLoaded must run before
 * the one-argument getter, because mallItemsMap is null until then.
 */
package com.rennorex.tcg.game.config.res.mall.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.mall.row.MallItemsRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "商城商品")
public class MallItemsSheet extends ESheet<MallItemsRow> {
    /**
     * Filled only by onLoaded. Each list keeps the rows in the order they appear in super.list.
     */
    @ApiField(note = "商店商品",description = "Map<商店ID，普通商品列表>",keyClass = Integer.class,valueClass = MallItemsRow.class)
    private Map<Integer, List<MallItemsRow>> mallItemsMap;

    @Override
    public String getSheetName() {
        return "商城商品";
    }

    @Override
    protected MallItemsRow buildRow() {
        return new MallItemsRow();
    }

    @Override
    protected void onLoaded() {
        mallItemsMap = new HashMap<>();
        for (MallItemsRow row : super.list) {
            // Only type 0 rows are grouped here; rows of other types are reached only through the
            // two-argument overload.
            if (row.type != 0) {continue;}
            List<MallItemsRow> list = mallItemsMap.get(row.mallId);
            if (list == null) {
                list = new ArrayList<>();
                mallItemsMap.put(row.mallId, list);
            }
            list.add(row);
        }
    }

    /**
     * 获取商店普通商品列表
     */
    public List<MallItemsRow> getMallItemList(int mallId) {
        List<MallItemsRow> data = mallItemsMap.get(mallId);
        // An unknown mallId yields a new empty list. A known mallId returns the cached list
        // itself, so any change the caller makes alters the map.
        if (data == null) {return new ArrayList<>();}
        return data;
    }

    public List<MallItemsRow> getMallItemList(int mallId, byte type) {
        List<MallItemsRow> result = new ArrayList<>();
        // Scans every row on each call and returns a fresh list. With type 0 it yields the same
        // rows as the one-argument method.
        for (MallItemsRow row : super.list) {
            if (row.mallId == mallId && row.type == type) {
                result.add(row);
            }
        }
        return result;
    }
}
