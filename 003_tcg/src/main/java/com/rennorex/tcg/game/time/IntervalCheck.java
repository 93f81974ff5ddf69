/*
 * Contract for objects rechecked periodically, exposing a check time, a reset for it, and a tick
 * callback.
 */
package com.rennorex.tcg.game.time;

import com.rennorex.api.ApiClass;

@ApiClass(note = "需要定期检测的对象", description = "包括活动的开启关闭，玩家特权，限时道具等")
public interface IntervalCheck {
	public long getCheckTime();
	public void resetCheckTime();
	public void tick(boolean inNoticeTime, boolean immediatly);
}
