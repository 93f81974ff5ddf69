/*
 * Loads the first-charge reward rows and groups them by their tier (type) once loading is done, so
 * the number of rewards for a tier can be looked up.
 */
package com.rennorex.tcg.game.config.firstCharge.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.firstCharge.row.FirstChargeRewardRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "超值首充奖励")
public class FirstChargeRewardSheet extends ESheet<FirstChargeRewardRow> {
    @ApiField(note = "奖励")
    private Map<Integer, List<FirstChargeRewardRow>> rewardMap;

    @Override
    public String getSheetName() {
        return "超值首充奖励";
    }

    @Override
    protected FirstChargeRewardRow buildRow() {
        return new FirstChargeRewardRow();
    }

    @Override
    protected void onLoaded() {
        // The map is rebuilt on every load, so rows from a previous load are dropped; rows keep
        // the order they have in getList.
        rewardMap = new HashMap<>();

        for (FirstChargeRewardRow row : getList()) {
            List<FirstChargeRewardRow> rowList = rewardMap.get(row.type);
            if (rowList == null) {
                rowList = new ArrayList<>();
                rewardMap.put(row.type,rowList);
            }
            rowList.add(row);
        }
    }

    /**
     * Returns the number of reward rows for a tier, or 0 for a tier that has none. This depends on
     * onLoaded having already filled rewardMap.
     */
    public int getRewardNum(int type){
        List<FirstChargeRewardRow> rowList = rewardMap.get(type);
        if (rowList == null){
            return 0;
        }
        return rowList.size();
    }
}
