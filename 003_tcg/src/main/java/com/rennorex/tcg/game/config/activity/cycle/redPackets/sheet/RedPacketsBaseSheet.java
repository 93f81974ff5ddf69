/*
 * Finds the enabled row active at a given time and draws random rewards from its cumulative
 * weights, so parseTime must have run on the rows for either method to find anything.
 */
package com.rennorex.tcg.game.config.activity.cycle.redPackets.sheet;

import com.rennorex.tcg.game.bag.exe.PackOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.redPackets.row.RedPacketsBaseRow;

public class RedPacketsBaseSheet extends ESheet<RedPacketsBaseRow> {

    @Override
    public String getSheetName() {
        return "红包雨基础";
    }

    @Override
    protected RedPacketsBaseRow buildRow() {
        return new RedPacketsBaseRow();
    }

    /**
     * 根据当前时间查询活动
     * @param now 当前时间
     * @return 已启用的活动，无则为null
     */
    public RedPacketsBaseRow getRowByTime(long now) {
        for (RedPacketsBaseRow e : getList()) {
            // A row inside its time window is still skipped when enable is false.
            if (now >= e.startTime && now <= e.endTime && e.enable) {
                return e;
            }
        }
        return null;
    }

    /**
     * 随机获取奖励
     * @param times 获取数量
     * @return 奖励，无活动则为null
     */
    public MixRes getRewardByTimes(int times) {
        // 取当前时间活动
        RedPacketsBaseRow base = getRowByTime(System.currentTimeMillis());
        if (base != null) {
            // When times is zero or negative, the loop does not run and an empty MixRes is
            // returned.
            MixRes res = new MixRes();
            // 随机
            for (int i = 0; i < times; i++) {
                // Math.random gives a value in [0,1), and the first item whose cumulative weight
                // reaches it is chosen: with 0.25 and 1.0, a draw of 0.1 picks the first item and
                // 0.6 the second.
                double random = Math.random();
                for (PackOutput.RandomItem e : base.list) {
                    if (random <= e.weight) {
                        // 随机到了
                        MixResItem item = new MixResItem();
                        item.type = e.type;
                        item.tid(e.tid);
                        item.num = e.num;
                        res.addItem(item);
                        break;
                    }
                }
            }
            return res;
        }
        return null;
    }

}
