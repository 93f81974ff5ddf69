/*
 * Keeps the last 30 public chat items per channel, each with the filter it was sent with. A player
 * can later fetch only the items that filter would have delivered to them.
 */
package com.rennorex.tcg.game.chat;

import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ChatHistory {

	/**
	 * Keeping the filter with the item lets history reads apply the same delivery rule as the live
	 * send.
	 */
	private static class Pair{
		public ChatPublicItem item;
		public ChatFilter filter;
		public Pair(ChatPublicItem item,ChatFilter filter) {
			this.item=item;
			this.filter=filter;
		}
	}
	
	/**
	 * 聊天频道：历史聊天记录
	 */
	private Map<Byte,List<Pair>> map = new HashMap<>();
	
	public void addPublic(ChatPublicItem item,ChatFilter filter) {
		List<Pair> itemList = getPublicList(item.channel);
		//每个频道最多保留30条
		if(itemList.size()>=30) {
			itemList.remove(0);
		}
		itemList.add(new Pair(item,filter));
	}
	
	/**
	 * Synchronized so two threads cannot each create a list for a new channel, which would lose
	 * one of them.
	 */
	private synchronized List<Pair> getPublicList(byte channel){
		List<Pair> itemList = map.get(channel);
		if(itemList==null) {
			itemList = Collections.synchronizedList(new LinkedList<>());
			map.put(channel, itemList);
		}
		return itemList;
	}
	
	public List<ChatPublicItem> getPublicListForMaster(byte channel,MasterPO master){
		List<Pair> pairList = getPublicList(channel);
		List<ChatPublicItem> fitList = new ArrayList<>();
		
		// Iterating a synchronized list needs a manual lock on it, because its built-in lock
		// covers only single calls such as add and remove.
		synchronized(pairList) {
			for(Pair pair:pairList) {
				// A null filter means the item was broadcast, so every master gets it.
				if(pair.filter!=null) {
					//有额外的限制
					if(!pair.filter.accept(pair.item, master)) continue;
				}
				fitList.add(pair.item);
			}
		}
		
		return fitList;
	}
	
}
