/*
 * Estimates bag space before items are granted. setPile records spare room in existing stacks for
 * each template, and gridEmpty holds the free slots. insufficientGrid then reports how many more
 * slots a reward list needs.
 */
package com.rennorex.tcg.game.bag;

import com.rennorex.tcg.game.bag.po.BagPO;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.item.IBagItemTpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 虚拟背包
 */
public class VirtualBag {

    private Map<Integer, Integer> pileMap = new HashMap<>();

    public int gridEmpty = 0;

    /**
     * Adds to any room already recorded for the template, so repeated calls accumulate.
     */
    public void setPile(int templateId, int num) {
        Integer pileAvailable = pileMap.get(templateId);
        if (pileAvailable == null) {
            pileAvailable = num;
        } else {
            pileAvailable += num;
        }
        pileMap.put(templateId, pileAvailable);
    }

    /**
     * 判断是否有足够格子, 返回需要增加的格子数
     */
    public int insufficientGrid(BagPO bag, List<MixResItem> resItemList) {
        // 需要的格子数量
        int needGridNum = 0;

        for (MixResItem resItem : resItemList) {
            Integer pileAvailable = pileMap.get(resItem.tid());
            if (pileAvailable == null) {
                pileAvailable = 0;
            }
            // 还需要的数量
            int leftNum = (int) resItem.num - pileAvailable;
            if (leftNum <= 0) {
                continue;
            }

            IBagItemTpl tpl = bag.getItemTpl(resItem.tid());
            // An item without a template is counted as one unit per slot.
            int pileNum = tpl != null ? tpl.getPileMax() : 1;

            // 此物品所需格子数量
            needGridNum += Math.ceil((double) leftNum / pileNum);
        }

        // Example: 25 wanted with 5 pile room and a pile max of 10 leaves 20, which needs 2 slots.
        // With 3 empty slots this returns -1, and any value at or below zero means the items fit.
        return needGridNum - gridEmpty;
    }
}
