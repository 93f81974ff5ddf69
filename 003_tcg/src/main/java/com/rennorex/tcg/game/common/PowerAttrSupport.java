/*
 * Contract for objects that recompute and expose a FightAttr plus an extra power value.
 */
package com.rennorex.tcg.game.common;

import com.rennorex.tcg.game.common.attr.FightAttr;

public interface PowerAttrSupport {

    void updatePowerAttr();

    FightAttr getAttr();

    public long getPowerExt();
}
