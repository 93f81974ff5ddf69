/*
 * Accumulates per-collection counters for a migration run and renders them as one text line. Each
 * add method looks up the collection's Info, or creates it on first use, and increments one
 * counter. A collection therefore appears in record only after its first event. toString follows
 * HashMap iteration order, which is not defined.
 */
package com.rennorex.tcg.game.merge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MigrateMongoStory {

	public Map<String, Info> record = new HashMap<>();

	private Info getInfo(String collectionName) {
		Info info = record.get(collectionName);
		if (info == null) {
			info = new Info();
			record.put(collectionName, info);
		}
		return info;
	}

	public void addFromDocNum(String collectionName) {
		getInfo(collectionName).fromDocNum++;
	}

	public void addRepeatNum(String collectionName) {
		getInfo(collectionName).repeatNum++;
	}

	public void addRepeatUpdateNum(String collectionName) {
		getInfo(collectionName).repeatUpdateNum++;
	}

	public void addInsertNew(String collectionName) {
		getInfo(collectionName).insertNew++;
	}

	/**
	 * Counters for one collection: fromDocNum counts documents read, repeatNum counts
	 * duplicate-key clashes, repeatUpdateNum counts successful reinserts after a clash, and
	 * insertNew counts first-try inserts.
	 */
	public static class Info {
		public int fromDocNum;
		public int repeatNum;
		public int repeatUpdateNum = 0;
		public int insertNew;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		Iterator<Map.Entry<String, Info>> iter = record.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, Info> entry = iter.next();
			String collName = entry.getKey();
			Info info = entry.getValue();
			sb.append("[ " + collName + " ]");
			if (info != null) {
				sb.append("fromDocNum=" + info.fromDocNum + ", ");
				sb.append("repeatNum=" + info.repeatNum + ", ");
				sb.append("repeatUpdateNum=" + info.repeatUpdateNum + ", ");
				sb.append("insertNew=" + info.insertNew + ", ");
			}
		}
		return sb.toString();
	}
}
