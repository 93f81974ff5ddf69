/*
 * API shape pairing a template id with a count, both primitive ints defaulting to 0.
 */
package com.rennorex.tcg.game.common.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "模板ID和数量组成的VO")
public class TidNumVO {
	@ApiField(note = "模板ID")
	public int tid;
	@ApiField(note = "数量")
	public int num;
}
