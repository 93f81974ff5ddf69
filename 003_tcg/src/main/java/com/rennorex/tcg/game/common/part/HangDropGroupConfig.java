package com.rennorex.tcg.game.common.part;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/** 
 * 挂机掉落分组配置
*/
@ApiClass(note = "挂机掉落分组配置")
public class HangDropGroupConfig {

	/** 列表 */
	public List<Item> list = new ArrayList<>();

	/** 解析字符串 */
	public void parse(String config) {
		if (StringUtils.isBlank(config)) { return; }
		list = SplitParser.parse(Item.class, config);
	}

	/** 掉落组类 */
	public static class Item {
		// 构建参数
		@SplitParse (order = 0, defaultValue = "10003",note = "挂机掉落分组")
		public int group;

		@SplitParse (order = 1, defaultValue = "100",note = "掉落概率，100则百分百掉落")
		public double weight;
	}

	/** 根据概率，随机掉落 */
	public List<Integer> randomGroup() {
		List<Integer> result = new ArrayList<>();
		
		// 按概率，随机掉落
		for (Item item : list) {
			// The roll is an integer from 0 to 99 and hits when below weight: 30 hits 30 times
			// in 100, 100 always hits, 0 never hits. Groups roll independently.
			if (item.weight > (int) (100d*Math.random())) {
				result.add(item.group);
			}
		}
		return result;
	}
}
