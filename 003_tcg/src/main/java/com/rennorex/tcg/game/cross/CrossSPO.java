/*
 * Key-value record for cross-system state, always stored under the key cross.data; initialize is
 * empty.
 */
package com.rennorex.tcg.game.cross;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.db.kv.KvMongo;

@ApiClass(note = "跨服系统状态")
public class CrossSPO extends KvMongo {

    public CrossSPO() {
        key = "cross.data";
    }

    // 初始化
    public void initialize() {
    }
}
