/*
 * Read operations that query the parent collection as raw Documents and decode each match into the
 * requested class with MgDecoder. doFind picks between an unfiltered and a filtered query. The one
 * and byId methods decode only the first match. The many methods decode every match, optionally
 * after skip and limit from a Pagination.
 */
package com.rennorex.mongo.oper;

import com.mongodb.client.FindIterable;
import com.mongodb.client.model.Filters;
import com.rennorex.basic.pattern.Pagination;
import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.codec.MgDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bson.Document;
import org.bson.conversions.Bson;
import org.bson.types.ObjectId;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MongoFind extends Operator {
	private static Logger logger = LoggerFactory.getLogger(MongoFind.class);

	public MongoFind(MgCollection parent) {
		super(parent);
	}

	/**
	 * A null document, as from a query with no match, gives null. A new decoder is made for each
	 * document, and the decode time is logged at debug level.
	 */
	private <T> T doc2po(Class<T> poClass, Document doc) {
		if(doc==null) return null;
		long beginTime = System.currentTimeMillis();
		MgDecoder decoder = new MgDecoder();
		T po = decoder.decode(doc, poClass);
		long costTime = System.currentTimeMillis() - beginTime;
		logger.debug("document解析成 {} 耗时 {} ms", poClass.getName(), costTime);
		return po;
	}

	private FindIterable<Document> doFind(Bson filter) {
		// A null filter means no condition, so every document in the collection is returned.
		if (filter == null) {
			return raw().find(Document.class);
		} else {
			return raw().find(filter, Document.class);
		}
	}

	//返回第一项
	public <T> T one(Class<T> poClass, Bson filter) {
		FindIterable<Document> iter = doFind(filter);
		return iterOne(poClass, iter);
	}

	//返回第一项
	public <T> T byId(Class<T> poClass, String _idHex) {
		// The hex string is parsed into an ObjectId, which throws on text that is not a valid id.
		return byId(poClass,new ObjectId(_idHex));
	}

	//返回第一项
	public <T> T byId(Class<T> poClass, ObjectId _id) {
		Bson filter = Filters.eq("_id", _id);
		FindIterable<Document> iter = doFind(filter);
		return iterOne(poClass, iter);
	}

	//返回第一项
	private <T> T iterOne(Class<T> poClass, FindIterable<Document> iter) {
		// first() gives null when nothing matches, so the caller receives null.
		Document doc = iter.first();
		return doc2po(poClass, doc);
	}

	//返回全部
	public <T> List<T> many(Class<T> poClass) {
		FindIterable<Document> iter = doFind(null);
		return iterMany(poClass, iter);
	}

	//返回全部
	public <T> List<T> many(Class<T> poClass, Bson filter) {
		FindIterable<Document> iter = doFind(filter);
		return iterMany(poClass, iter);
	}

	//分页返回
	public <T> List<T> many(Class<T> poClass, Bson filter, Pagination p) {
		FindIterable<Document> iter = doFind(filter);
		// Paging is applied only when p is non-null and available(). Otherwise every match is
		// returned, just as in many(poClass, filter).
		if (p != null && p.available()) {
			iter = iter.skip(p.getBeginIndex()).limit(p.getPageSize());
		}
		return iterMany(poClass, iter);
	}

	private <T> List<T> iterMany(Class<T> poClass, FindIterable<Document> iter) {
		final List<T> list = new ArrayList<>();
		// The Consumer cast picks the forEach overload that takes a Consumer. Results keep the
		// order in which the cursor returns them.
		iter.forEach((Consumer<Document>) doc -> {
			T po = doc2po(poClass, doc);
			list.add(po);
		});
		return list;
	}
}
