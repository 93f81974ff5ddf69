/*
 * Persistable cross-server arena system state, with no fields and an empty initialize.
 */
package com.rennorex.tcg.game.pvp.across.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.mongo.IMongoPO;

@ApiClass(note = "跨服竞技场系统状态")
public class AcrossSPO implements IMongoPO {

    public void initialize() {

    }

}
