/*
 * Copies the documents of each collection from one Mongo database to another, leaving out the
 * collections the name filter skips. exe walks the source collection names and hands each kept one
 * to exeColl. exeColl streams the documents through a cursor, inserts each into the target, and
 * records the outcome in the shared MigrateMongoStory while it advances the SysProgress. On a
 * duplicate-key error the target document with the same _id is deleted and the insert is tried
 * again, so the source copy replaces it.
 */
package com.rennorex.tcg.game.merge;

import com.mongodb.MongoWriteException;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCursor;
import com.mongodb.client.MongoIterable;
import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MgDatabase;
import com.rennorex.tcg.console.sys.SysProgress;

import org.apache.commons.lang3.StringUtils;
import org.bson.Document;
import org.bson.types.ObjectId;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MigrateMongoHandler {

	private static Logger logger = LoggerFactory.getLogger(MigrateMongoHandler.class);

	public void exe(MgDatabase dbFrom, MgDatabase dbTo, MigrateMongoStory story, SysProgress progress) {
		MongoIterable<String> collNameIter = dbFrom.raw().listCollectionNames();
		for (String collName : collNameIter) {
			if (StringUtils.equals(collName, "recent-master") //
					|| StringUtils.equals(collName, "play") //
					|| StringUtils.equals(collName, "status") //
					|| StringUtils.equals(collName, "kv") //
					|| StringUtils.startsWith(collName, "rank") //
			)
				continue;
			exeColl(collName, dbFrom, dbTo, story, progress);
		}
	}

	private void exeColl(String collName, MgDatabase dbFrom, MgDatabase dbTo, MigrateMongoStory story,
			SysProgress progress) {
		logger.info("开始导出导入 collName={}", collName);
		progress.appendDetail(" -> " + collName);
		// Progress is reset for each collection, so current and total describe only the collection
		// now being copied.
		progress.setCurrent(0L);
		MgCollection collFrom = dbFrom.getCollection(collName);
		MgCollection collTo = dbTo.getCollection(collName);
		long docNum = collFrom.raw().countDocuments();
		logger.info("需要导入文档数量 {} in {}", docNum, collName);
		progress.setTotal(docNum);
		FindIterable<Document> iterFrom = collFrom.raw().find();
		try (MongoCursor<Document> cursor = iterFrom.cursor()) {
		int n = 0;
		while (cursor.hasNext()) {
			Document doc = cursor.next();
			logger.debug("处理第{}个文档 of {}", ++n, collName);
			try {
				collTo.raw().insertOne(doc);
				story.addInsertNew(collName);
			} catch (MongoWriteException e) {
				// Write errors other than duplicate key are only logged; the document still counts
				// in fromDocNum.
				int code = e.getError().getCode();
				// duplicate key: replace the existing document
				if (11000 == code) {
					// repeatNum counts every duplicate-key clash, and repeatUpdateNum counts only
					// the clashes whose second insert succeeded; for example, 3 clashes with one
					// failed retry give 3 and 2.
					story.addRepeatNum(collName);
					try {
						// A failed delete is only logged, and the retry insert below runs anyway.
						ObjectId _id = doc.getObjectId("_id");
						collTo.delete.byId(_id);
					} catch (Exception ee) {
						logger.error("在删除重复项时出错", ee);
					}
					try {
						collTo.raw().insertOne(doc);
						story.addRepeatUpdateNum(collName);
					} catch (Exception ee) {
						logger.error("在删除重复项之后，二次尝试插入，依旧报错", ee);
					}
				} else {
					logger.error("插入文档出错 collName={}", collName, e);
				}
			}
			// Both counters advance for every document read, whatever the insert outcome. So
			// fromDocNum equals insertNew plus repeatNum plus the writes that failed with any
			// other error code.
			progress.addCurrent();
			story.addFromDocNum(collName);
		}
		}

	}

}
