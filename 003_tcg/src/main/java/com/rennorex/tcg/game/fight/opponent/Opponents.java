/*
 * Holds separate NPC and player opponent lists and searches them. Both search methods first gather
 * the requested lists into a local list, leaving out excluded uids, so the sorting that follows
 * never reorders the stored lists. find() then dispatches on the rule. The points and power rules
 * sort ascending and keep the SectionIndex window around the reference value. The range rule
 * randomly picks from the opponents whose power lies inside the range. findHigherOppoList()
 * instead takes the lowest-ranked opponents that score strictly above the reference.
 */
package com.rennorex.tcg.game.fight.opponent;

import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.game.util.base.SectionIndex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Opponents<T extends Opponent> {
	
	protected List<T> npcList=new ArrayList<>();
	protected List<T> playerList=new ArrayList<>();
	
	public void addNpc(T item) {
		npcList.add(item);
	}
	/**
	 * Builds a fresh list holding ll's elements, so later changes to ll do not reach npcList.
	 */
	public void updateNpcList(List<? extends T> ll) {
		this.npcList=new ArrayList<>();
		this.npcList.addAll(ll);
	}
	/**
	 * Linear scan that returns the first match by uid, or null if none matches.
	 */
	public T findNpc(String uid) {
		for(T item : npcList) {
			if(StringUtils.equals(uid, item.uid())) {
				return item;
			}
		}
		return null;
	}
	
	public void addPlayer(T item) {
		playerList.add(item);
	}
	public void updatePlayerList(List<? extends T> ll) {
		this.playerList=new ArrayList<>();
		this.playerList.addAll(ll);
	}
	
	public T findPlayer(String uid) {
		for(T item : playerList) {
			if(StringUtils.equals(uid, item.uid())) {
				return item;
			}
		}
		return null;
	}	
	
	/**
	 * 找出比指定积分或战力高的几个
	 */
	public List<T> findHigherOppoList(OpponentFindParam ofp){
		// NPCs are added before players, but the sort below decides the final order.
		List<T> src=new ArrayList<>();
		
		if(ofp.part==OpponentFindParam.PART_NPC || ofp.part==OpponentFindParam.PART_NPC_AND_PLAYER) {
			for(T item : npcList) {
				if(ofp.excludeUids.contains(item.uid())) {
					continue;
				}
				src.add(item);
			}
		}
		if(ofp.part==OpponentFindParam.PART_PLAYER || ofp.part==OpponentFindParam.PART_NPC_AND_PLAYER) {
			for(T item : playerList) {
				if(ofp.excludeUids.contains(item.uid())) {
					continue;
				}
				src.add(item);
			}
		}
		
		List<T> targetList=new ArrayList<>();
		// With nothing to choose from, the result is an empty list.
		if(src.isEmpty()) {
			return targetList;
		}
		
		/**是按照竞技场积分准则来找吗？*/
		if(OpponentFindParam.RULE_POINTS==ofp.rule) {
			/**按照积分从小到大的顺序排序*/
			Collections.sort(src, Comparator.comparing(Opponent::getPoints));
			// The ascending sort means the first hits are the weakest ones above the reference.
			// Example: points 5, 10, 20, 30 with reference 10 and wantNum 2 give 20 and 30. A
			// wantNum of 0 or less gives an empty list.
			for(int i=0;i<src.size()&&targetList.size()<ofp.wantNum;i++) {
				T item=src.get(i);
				if(item.getPoints()>ofp.points) {
					targetList.add(item);
				}
			}
		}
		/**是按照总战力准则来找吗？*/
		else if(OpponentFindParam.RULE_POWER==ofp.rule) {
			// Same as the points branch but compares power. Any rule other than points or power
			// leaves the result empty.
			Collections.sort(src, Comparator.comparing(Opponent::getPower));
			for(int i=0;i<src.size()&&targetList.size()<ofp.wantNum;i++) {
				T item=src.get(i);
				if(item.getPower()>ofp.power) {
					targetList.add(item);
				}
			}			
		}

		return targetList;
	}
	
	
	
	/**
	 * 找出符合指定方案的对手列表
	 */
	public List<T> find(OpponentFindParam ofp){
		List<T> src=new ArrayList<>();
		
		if(ofp.part==OpponentFindParam.PART_NPC || ofp.part==OpponentFindParam.PART_NPC_AND_PLAYER) {
			for(T item : npcList) {
				if(ofp.excludeUids.contains(item.uid())) {
					continue;
				}
				src.add(item);
			}
		}
		if(ofp.part==OpponentFindParam.PART_PLAYER || ofp.part==OpponentFindParam.PART_NPC_AND_PLAYER) {
			for(T item : playerList) {
				if(ofp.excludeUids.contains(item.uid())) {
					continue;
				}
				src.add(item);
			}
		}
		
		// For a rule value other than the three constants, op stays null and the method returns
		// null.
		List<T> op=null;
		switch(ofp.rule) {
		case OpponentFindParam.RULE_POINTS:
			op=findByPoints(src, ofp);
			break;
		case OpponentFindParam.RULE_POWER:
			op=findByPower(src, ofp);
			break;
		case OpponentFindParam.RULE_POWER_RANGE:
			op=findByPowerRange(src, ofp);
			break;
		}
		return op;
	}
	
	private List<T> findByPoints(List<T> src, OpponentFindParam ofp){
		Collections.sort(src, Comparator.comparing(Opponent::getPoints));
		// Values are copied after sorting, so valArr is ascending and in step with src by index.
		long[] valArr=new long[src.size()];
		for(int i=0;i<src.size();i++) {
			valArr[i]=src.get(i).getPoints();
		}
		// Only indexBeg and indexEnd of the result are used, to pick the slice of src.
		SectionIndex si=new SectionIndex(valArr, ofp.points, ofp.wantNum);
		return __section(src, si);
	}
	
	public List<T> findByPower(List<T> src, OpponentFindParam ofp){
		Collections.sort(src, Comparator.comparing(Opponent::getPower));
		long[] valArr=new long[src.size()];
		for(int i=0;i<src.size();i++) {
			valArr[i]=src.get(i).getPower();
		}
		SectionIndex si=new SectionIndex(valArr, ofp.power, ofp.wantNum);
		return __section(src, si);		
	}
	
	private List<T> __section(List<T> src, SectionIndex si){
		List<T> candidate=new ArrayList<>();
		for(int i=0;i<src.size();i++) {
			// Keeps indices from indexBeg to indexEnd inclusive. Example: with 4 items, indexBeg 1
			// and indexEnd 2 keep items 1 and 2. Bounds outside the list simply keep fewer items.
			if(i<si.indexBeg||i>si.indexEnd) {
				continue;
			}
			candidate.add(src.get(i));
		}
		return candidate;
	}
	
	/**
	 * 在指定的战力范围内随机挑选
	 */
	private List<T> findByPowerRange(List<T> src, OpponentFindParam ofp){
		List<T> candidate=new ArrayList<>();
		for(T item : src) {
			// Both ends are inclusive: with the range 100 to 200, powers 100 and 200 qualify and
			// 201 does not.
			if(item.getPower()>=ofp.powerBeg&&item.getPower()<=ofp.powerEnd) {
				candidate.add(item);
			}
		}
		return XT.randomPick(candidate, ofp.wantNum, false);
	}
	
	public int getNpcNum() {
		return npcList.size();
	}
	public int getPlayerNum() {
		return playerList.size();
	}
	/**
	 * Reports only the sizes of the two lists.
	 */
	public String ct() {
		StringBuffer sb=new StringBuffer();
		sb.append("npcList.size="+npcList.size());
		sb.append(", playerList.size="+playerList.size());
		return sb.toString();
	}
}
