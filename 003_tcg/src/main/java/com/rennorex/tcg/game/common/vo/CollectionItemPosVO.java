/*
 * API shape pairing a byte slot position with a collection item's id.
 */
package com.rennorex.tcg.game.common.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "相应位置的藏品VO")
public class CollectionItemPosVO {
    @ApiField(note = "pos")
    public Byte pos;
    @ApiField(note = "onlyid")
    public String cid;
}
