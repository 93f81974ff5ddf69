/*
 * Record of an item's hex id, a count and its hero's hex id.
 */
package com.rennorex.tcg.game.common.vo;

import com.rennorex.api.ApiField;

public class CollectionItemRecVO {
    @ApiField(note = "唯一id")
    public String _idHex;
    @ApiField(note = "数量")
    public int num;
    @ApiField(note = "英雄唯一id")
    public String _heroidHex;

}
