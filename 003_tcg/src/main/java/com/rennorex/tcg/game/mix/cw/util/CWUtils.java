/*
 * Static helpers over country-war data: finding a server's camp on a map, and subtracting one
 * resource bundle from another in place.
 */
package com.rennorex.tcg.game.mix.cw.util;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.mix.cw.spo.CWCampPO;
import com.rennorex.tcg.game.mix.cw.spo.CWMapPO;

import java.util.ArrayList;

@ApiClass(note = "国战工具类", description = "cross服和game服都可以用")
public class CWUtils {

	private CWUtils() {
	}

	/**
	 * 根据服务器，获取其阵营
	 *
	 * @param map
	 * @param srvCode
	 * @return 0：没有阵营
	 */
	@JsonIgnore
	public static int getCamp(CWMapPO map, String srvCode) {
		// The first camp listing srvCode wins; an empty camps list or no match gives 0.
		for (CWCampPO camp : map.camps) {
			if (camp.srvCodes.contains(srvCode)) {
				return camp.camp;
			}
		}
		return 0;
	}

	/**
	 * <pre>
	 * more  - less
	 *
	 * 只能使用与道具，道具不叠加不可能会出现异常
	 * </pre>
	 *
	 * @param more
	 * @param less
	 * @return
	 */
	public static MixRes decreaseRes(MixRes more, MixRes less) {
		// more is changed in place and returned; a null or empty less returns it untouched.
		if (less == null || less.isEmpty()) {
			return more;
		}
		for (MixResItem item : less.items) {
			decreaseItem(more, item);
		}
		return more;
	}

	private static MixRes decreaseItem(MixRes reward, MixResItem item) {
		// 集合判空处理
		if (reward.items == null) {
			reward.items = new ArrayList<>();
		}
		// 空处理
		if (item.num == 0) {
			return reward;
		}
		// 物品扣除
		for (MixResItem old : reward.items) {
			// Only the first entry with the same type and limit is reduced, and with none nothing
			// is taken. Example: 5 minus 3 leaves 2, while 5 minus 7 gives -2, which the sweep
			// below removes.
			if (old.type == item.type && old.limit == item.limit) { // 找到一样的扣除就好了
				old.num -= item.num;
				break;
			}
		}
		// 为零或者以下的物品删除一下
		reward.items.removeIf(i -> i.num <= 0);
		return reward;
	}

}
