/*
 * Points one player at a single missing resource item; NoticeHandler.tipResItem builds it only for
 * a non-null item.
 */
package com.rennorex.tcg.game.common.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 提示资源获取途径
 *
 */
@MsgDef(
	codec = 1, a = 10000, b = 15, from = 2, to = 0, hasContent = true,
	title = "提示资源获取途径"
)
public class TipResItemResp extends GameMsgOutput {
	@ApiField(
		note = "缺少的资源项"
	)
	public MixResItem item;

	public TipResItemResp(MixResItem item) {
		super();
		this.item = item;
	}
}
