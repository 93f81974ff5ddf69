/*
 * Carries one search request to Opponents: which lists to draw from, which rule to match by, the
 * reference points, power or power range, how many results are wanted, and which uids to skip.
 */
package com.rennorex.tcg.game.fight.opponent;

import java.util.HashSet;
import java.util.Set;

public class OpponentFindParam {
	
	/**
	 * npc和player都是对手的组成部分,这里按部分来取
	 */
	public static final byte PART_NPC=1;
	public static final byte PART_PLAYER=2;
	/**
	 * part is compared by equality, not as bits; 3 selects both lists, and any other value selects
	 * none.
	 */
	public static final byte PART_NPC_AND_PLAYER=3;
	
	public byte part;
	
	/**
	 * 对比的方案, 积分或者战力
	 */
	public static final byte RULE_POINTS=1;
	public static final byte RULE_POWER=2;
	/**
	 * Uses powerBeg and powerEnd, both inclusive, and ignores points and power.
	 */
	public static final byte RULE_POWER_RANGE=3;
	
	public byte rule;
	
	/**积分*/
	public int points;
	/**战力*/
	public long power;
	/**战力范围*/
	public long powerBeg;
	public long powerEnd;
	
	/**希望挑出多少个候选人*/
	public int wantNum;
	
	/**排除的UID*/
	public Set<String> excludeUids=new HashSet<>();
}
