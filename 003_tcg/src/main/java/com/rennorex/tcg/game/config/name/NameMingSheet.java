/*
 * In onLoaded, splits the sheet's rows into male and female lists, and random draws a name from
 * the list that matches the requested gender.
 */
package com.rennorex.tcg.game.config.name;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.d.GD;
import com.rennorex.tcg.game.util.XT;

import java.util.ArrayList;
import java.util.List;

public class NameMingSheet extends ESheet<NameMingRow> {

    @Override
    public String getSheetName() {
        return "名";
    }

    @Override
    protected NameMingRow buildRow() {
        return new NameMingRow();
    }

    private List<NameMingRow> maleList = new ArrayList<>();

    private List<NameMingRow> femaleList = new ArrayList<>();

    @Override
    protected void onLoaded() {

        // Any gender other than GD.Gender.MALE lands in femaleList, so unknown values are grouped
        // with female rows.
        for (NameMingRow row: list){
            if(GD.Gender.MALE == row.gender){
                maleList.add(row);
            }else{
                femaleList.add(row);
            }
        }
    }

    public String random(byte gender) {

        // Likewise, any requested gender that is not MALE draws from femaleList.
        List<NameMingRow> l = GD.Gender.MALE == gender? maleList : femaleList;

        int i = XT.randomIndex(l.size());

        return l.get(i).content;
    }
}
