/*
 * calTotal moves raw entries under keys 1001, 1002, 1003 and 1004 to keys 1, 2, 3 and 4. It stores
 * each matching total method's result and then deletes the 1001-range key.
 */
package com.rennorex.tcg.game.totem.po;

import com.rennorex.tcg.game.common.attr.FightAttr;

/**
 * 图腾属性
 */
public class TotemAttr extends FightAttr {

    public FightAttr calTotal(){
        // A key missing from raw is skipped, so the matching low key keeps whatever add() already
        // put there.
        if(getValue(1001) != null){
            setValue(1, hpTotal());
            raw.remove(1001);
        }

        if(getValue(1003) != null){
            setValue(3, attTotal());
            raw.remove(1003);
        }
        if(getValue(1004) != null){
            setValue(4, defTotal());
            raw.remove(1004);
        }

        if(getValue(1002) != null){
            setValue(2, speedTotal());
            raw.remove(1002);
        }
        return this;
    }
}
