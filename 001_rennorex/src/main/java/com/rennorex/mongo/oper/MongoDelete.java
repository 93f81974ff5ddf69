/*
 * Delete operations on the parent collection, each a single driver call on the handle from raw().
 * The methods remove all documents, one by id, one by filter or field value, or many by filter.
 * fieldById removes a field from one document instead of deleting the document.
 */
package com.rennorex.mongo.oper;

import com.mongodb.client.model.Filters;
import com.mongodb.client.model.Updates;
import com.mongodb.client.result.DeleteResult;
import com.mongodb.client.result.UpdateResult;
import com.rennorex.mongo.MgCollection;

import org.bson.Document;
import org.bson.conversions.Bson;
import org.bson.types.ObjectId;

public class MongoDelete extends Operator {
	public MongoDelete(MgCollection parent) {
		super(parent);
	}

	//清空数据，保留集合与索引
	public DeleteResult all() {
		// An empty Document matches every document, so all are removed.
		return raw().deleteMany(new Document());
	}

	//删除整个文档
	public DeleteResult byId(ObjectId _id) {
		return raw().deleteOne(Filters.eq("_id", _id));
	}
	/**
	 * The hex string is parsed into an ObjectId; a string that is not a valid id makes the
	 * ObjectId constructor throw.
	 */
	public DeleteResult byId(String _idHex) {
		return raw().deleteOne(Filters.eq("_id", new ObjectId(_idHex)));
	}

	//删除第一个满足条件的文档
	public DeleteResult one(Bson filter) {
		return raw().deleteOne(filter);
	}

	//删除第一个满足条件的文档
	public DeleteResult one(String fieldName,Object val) {
		// Matches documents whose field equals val exactly.
		return raw().deleteOne(Filters.eq(fieldName,val));
	}

	//批量删除
	public DeleteResult many(Bson filter) {
		return raw().deleteMany(filter);
	}

	/*通过ID删除字段*/
	public UpdateResult fieldById(ObjectId _id,String fieldName) {
		// Returns an UpdateResult, because the document stays and only the named field is unset in
		// the first document with that _id.
		return raw().updateOne(Filters.eq("_id", _id),Updates.unset(fieldName));
	}

}
