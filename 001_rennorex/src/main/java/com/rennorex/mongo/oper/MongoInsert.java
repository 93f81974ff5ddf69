/*
 * Encodes objects into Documents with MgEncoder and inserts them into the parent collection. The
 * MongoPO overload also copies the _id of the inserted document back onto the object, relying on
 * the driver's insertOne to give a document without one a new _id.
 */
package com.rennorex.mongo.oper;

import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MongoPO;
import com.rennorex.mongo.codec.MgEncoder;

import java.util.List;
import java.util.stream.Collectors;

import org.bson.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MongoInsert extends Operator {
	private static Logger logger = LoggerFactory.getLogger(MongoInsert.class);

	public MongoInsert(MgCollection parent) {
		super(parent);
	}

	//插入一个文档
	public void one(MongoPO po) {
		long beginTime = System.currentTimeMillis();
		MgEncoder encoder = new MgEncoder();
		Document doc = encoder.encode(po);
		long costTime = System.currentTimeMillis() - beginTime;
		logger.debug("{} 解析成 document 耗时 {} ms", po != null ? po.getClass().getName() : "null", costTime);
		raw().insertOne(doc);
		// Reads _id after the insert, when the document is sure to have one.
		po.set_id(doc.getObjectId("_id"));
	}
	public void one(Object obj) {
		long beginTime = System.currentTimeMillis();
		MgEncoder encoder = new MgEncoder();
		Document doc = encoder.encode(obj);
		long costTime = System.currentTimeMillis() - beginTime;
		logger.debug("{} 解析成 document 耗时 {} ms", obj != null ? obj.getClass().getName() : "null", costTime);
		raw().insertOne(doc);
	}

	/**
	 * Uses one shared encoder for the whole list and a single insertMany call. No timing is
	 * logged, and no _id is copied back to the objects.
	 */
	public void many(List<?> poList) {
		MgEncoder encoder=new MgEncoder();
		List<Document> docList=poList.stream().map(po->encoder.encode(po)).collect(Collectors.toList());
		raw().insertMany(docList);
	}
}
