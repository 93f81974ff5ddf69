/*
 * Broadcasts that a day, week or month boundary has passed, pairing the type string with the
 * server clock.
 */
package com.rennorex.tcg.game.common.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 跨天/跨周/跨月 事件广播
 *
 */
@MsgDef(
	codec = 1, a = 10000, b = 100, from = 2, to = 0, hasContent = true,
	title = "跨天/跨周/跨月 の 广播"
)
public class TimeSpanResp extends GameMsgOutput {
	
	/**
	 * 日期更新类型，可能是以下类别
	 * - 跨天了：day-span
	 * - 跨周了：week-span
	 * - 跨月了：month-span
	 */
	@ApiField(
		note = "时间事件",
		description = "跨天了:day-span, 跨周了:week-span, 跨月了:month-span"
	)
	public String type;
	
	/**
	 * 服务器当前时间戳
	 */
	@ApiField(note = "服务器当前时间")
	public long time;

	public TimeSpanResp(String type) {
		super();
		this.type = type;
		// Stamped in epoch milliseconds when the object is built, not when it is sent, so a
		// delayed send carries the earlier time.
		this.time = System.currentTimeMillis();
	}
	
}
