/*
 * Binds the attribute upgrade worksheet. It looks up a row by size, attribute type and level, or
 * finds the highest level defined for a size and type.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.tcg.game.config.ESheet;

public class CollectionItemlvlupSheet extends ESheet<CollectionItemlvlupRow> {

    @Override
    public String getSheetName() {
        return "属性升级组";
    }

    @Override
    protected CollectionItemlvlupRow buildRow() {
        return new CollectionItemlvlupRow();
    }

    /**
     * Reads the inherited list field directly and returns the first row matching all three keys,
     * or null; a level above the highest one defined also yields null.
     */
    public CollectionItemlvlupRow find(byte cType, int aType, int lvl) {
        for (CollectionItemlvlupRow irow : this.list) {
            if (irow.cType == cType && irow.level == lvl && irow.attrsType == aType) {
                return irow;
            }
        }
        return null;
    }

    public int findMaxLvl(byte cType, int aType) {
        // Starting at 0 means a size and type pair with no rows, or only levels at or below 0,
        // reports 0; levels 1, 2 and 3 report 3.
        int mx = 0;
        for (CollectionItemlvlupRow irow : this.list) {
            if (irow.cType == cType && irow.attrsType == aType) {
                if (irow.level > mx) {
                    mx = irow.level;
                }
            }
        }
        return mx;
    }
}
