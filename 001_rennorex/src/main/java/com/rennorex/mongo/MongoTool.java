/*
 * Converts values into forms the MongoDB driver can store, and adds an expiring index to a
 * collection. toAvailableBson walks lists and maps recursively and replaces each IMongoPO it finds
 * with the Document from MgEncoder.encode. setExpire scans the collection's existing indexes and
 * creates an ascending expiring index on the key only when no index already includes that field.
 */
package com.rennorex.mongo;

import com.mongodb.BasicDBObject;
import com.mongodb.client.ListIndexesIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.model.IndexOptions;
import com.rennorex.mongo.codec.MgEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.bson.Document;

/**
 * mongo专属工具
 *
 */
public class MongoTool {

	/**
	 * Returns null for null, a new ArrayList or HashMap for a list or map, an encoded Document for
	 * an IMongoPO, and the input itself otherwise; e.g. the list [po, [po2], 5] becomes [Document,
	 * [Document], 5].
	 */
	public static Object toAvailableBson(Object fieldValue){
		if(fieldValue == null){
			return null;
		}else{
			// A fresh encoder is built on every call, including each recursive call, and is reused
			// for all IMongoPO values at this level.
			MgEncoder encoder = new MgEncoder();
			Object targetValue = null;
			if(fieldValue instanceof List){
				List<Object> availableList = new ArrayList<>();
				List tmpList = (List)fieldValue;
				for (Object sub : tmpList) {
					// Nested lists and maps recurse, so IMongoPO values at any depth get encoded.
					if(sub instanceof List){
						availableList.add(toAvailableBson(sub));
					}else if(sub  instanceof Map){
						availableList.add(toAvailableBson(sub));
					}else if(sub instanceof IMongoPO){
						availableList.add(encoder.encode(sub));
					}else{
						availableList.add(sub);
					}
				}
				targetValue = availableList;
			}else if(fieldValue  instanceof Map){
				// Keys are copied unchanged and only values are converted; the result is a
				// HashMap, so the input map's iteration order is not kept.
				Map<Object, Object> availableMap = new HashMap<>();
				Map tmpMap = (Map)fieldValue;
				Iterator<Map.Entry> iterator = tmpMap.entrySet().iterator();
				while(iterator.hasNext()){
					Map.Entry entry = iterator.next();
					Object subKey = entry.getKey();
					Object subValue = entry.getValue();
					if(subValue  instanceof List){
						availableMap.put(subKey, toAvailableBson(subValue));
					}else if(subValue  instanceof Map){
						availableMap.put(subKey, toAvailableBson(subValue));
					}else if(subValue  instanceof IMongoPO){
						availableMap.put(subKey, encoder.encode(subValue));;
					}else{
						availableMap.put(subKey, subValue);
					}
				}
				targetValue = availableMap;
			}else if(fieldValue instanceof IMongoPO){
				targetValue = encoder.encode(fieldValue);
			}else{
				targetValue = fieldValue;
			}
			return targetValue;
		}
	}


	/**
	 * 对指定的表设置过期索引
	 *
	 * @param mongoCollection
	 * @param key
	 * @param expireAfter
	 * @param timeUnit
	 */
	public static void setExpire(MongoCollection<Document> mongoCollection, String key, Long expireAfter, TimeUnit timeUnit){
		//创建索引
		BasicDBObject index = new BasicDBObject(key, 1);
		// Any index whose key document contains this field counts as existing, whether
		// single-field or compound and whatever its options, so an index without expiry on the
		// same field also stops the expiring index from being created.
		ListIndexesIterable<Document> indexDocList = mongoCollection.listIndexes();
		boolean hasIndex = false;
		for (Document doc : indexDocList) {
			Document d = doc.get("key", Document.class);
			if(null != d.get(key)){
				hasIndex = true;
				break;
			}
		}
		// An existing index is left as it is, so a different expireAfter passed on a later call
		// changes nothing.
		if(!hasIndex){
			IndexOptions options = new IndexOptions();
			//修改过期时间
			options.expireAfter(expireAfter, timeUnit);
			mongoCollection.createIndex(index, options);
		}
	}
}
