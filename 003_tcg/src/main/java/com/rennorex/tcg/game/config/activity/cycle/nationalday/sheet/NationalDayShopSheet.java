/*
 * Config sheet of national-day shop rows. One method lists the row IDs of a group and the other
 * finds a row by ID, so IDs from getItemTid can be passed to getRowByTid.
 */
package com.rennorex.tcg.game.config.activity.cycle.nationalday.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.nationalday.row.NationalDayShopRow;

import java.util.ArrayList;
import java.util.List;

public class NationalDayShopSheet extends ESheet<NationalDayShopRow> {

    @Override
    public String getSheetName() {
        return "国庆大促";
    }

    @Override
    protected NationalDayShopRow buildRow() {
        return new NationalDayShopRow();
    }

    /**
     * Collects row IDs, not row objects, in sheet order; an unknown group gives an empty list.
     */
    public List<Integer> getItemTid(int groupId){
        List<Integer> result = new ArrayList<>();
        for(var row : getList()){
            if(row.groupId == groupId){
                result.add(row.id);
            }
        }
        return result;
    }

    /**
     * Linear scan by row id that returns the first match, or null.
     */
    public NationalDayShopRow getRowByTid(int tid){
        for(var row : getList()){
            if(row.id == tid){
                return row;
            }
        }
        return null;
    }
}
