/*
 * Reduces skill rows to one per protoId, keeping the highest level and skipping nulls. Rows (proto
 * 5, lv 1) and (proto 5, lv 3) yield only the second. Output order follows the HashMap, not the
 * input.
 */
package com.rennorex.tcg.game.hero;

import com.rennorex.tcg.game.config.hero.HeroSkillRow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class HeroSkillTools {
	
	public static List<HeroSkillRow> filterByProto(List<HeroSkillRow> skrList){
		Map<Integer, HeroSkillRow> noRepeatSkr = new HashMap<Integer, HeroSkillRow>();
		
		for (HeroSkillRow skr : skrList) {
			if(skr == null)
				continue;
			HeroSkillRow before = noRepeatSkr.get(skr.protoId);
			if(before == null) {
				noRepeatSkr.put(skr.protoId, skr);
			}else {
				// Strictly greater, so on equal levels the first row seen is kept.
				if(skr.level > before.level) {
					noRepeatSkr.put(skr.protoId, skr);
				}
			}
		}
		
		return noRepeatSkr.values().stream().collect(Collectors.toList());
	}

}
