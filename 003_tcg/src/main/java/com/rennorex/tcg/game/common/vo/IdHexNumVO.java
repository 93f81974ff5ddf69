/*
 * API shape pairing an item's hex id with a count.
 */
package com.rennorex.tcg.game.common.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "唯一ID和数量组成的VO")
public class IdHexNumVO {
	@ApiField(note = "唯一id")
	public String _idHex;
	@ApiField(note = "数量")
	public int num;
}
