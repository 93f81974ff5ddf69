/*
 * Runs update operations on the MongoDB collection held by the parent MgCollection: replacing a
 * whole document by _id, updating one document by _id, and sending many update statements as one
 * raw "update" database command. Every byId overload ends in byId(ObjectId, Bson), which filters
 * on _id and calls updateOne. The hex-string overloads only parse the id first. batchForId turns
 * each item into a full replacement document matched on its own id field, then passes the list to
 * batch, which builds the command and returns the server's count.
 */
package com.rennorex.mongo.oper;

import com.mongodb.BasicDBObject;
import com.mongodb.MongoException;
import com.mongodb.client.model.Filters;
import com.mongodb.client.model.Updates;
import com.mongodb.client.result.UpdateResult;
import com.rennorex.basic.lang.FieldHelper;
import com.rennorex.mongo.IBatchMongoPO;
import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.mongo.MongoTool;
import com.rennorex.mongo.codec.MgEncoder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.bson.Document;
import org.bson.conversions.Bson;
import org.bson.types.ObjectId;

public class MongoUpdate extends Operator {

    public MongoUpdate(MgCollection parent) {
        super(parent);
    }

    /**
     * Replaces the stored document whose _id equals po._id with the MgEncoder encoding of po. No
     * upsert option is passed, so nothing is inserted when no document matches.
     */
    public UpdateResult whole(MongoPO po) {
        Bson filter = Filters.eq("_id", po._id);
        return raw()
                .replaceOne(filter, new MgEncoder().encode(po));
    }

    public UpdateResult byId(String _idHex, Bson update) {
        // new ObjectId throws IllegalArgumentException when the string is not a valid hex object
        // id.
        return byId(new ObjectId(_idHex), update);
    }

    public UpdateResult byId(ObjectId _id, Bson update) {
        Bson filter = Filters.eq("_id", _id);
        return raw()
                .updateOne(filter, update);
    }

    public UpdateResult byId(String _idHex, Object value, String path) {
        return byId(new ObjectId(_idHex), value, path);
    }

    /**
     * A MongoPO value is split into one $set per MongoMark-annotated field, so fields that are not
     * sent keep their stored values. Any other value is written whole at path. For example, path
     * "bag" and field "gold" give the key "bag.gold"; a null path gives just "gold".
     */
    public UpdateResult byId(ObjectId _id, Object value, String path) {
        if (value instanceof MongoPO) {
            MongoPO po = (MongoPO) value;
            List<Field> fields = FieldHelper.findUserDefinedFields(po.getClass());
            List<Bson> bsonList = new ArrayList<>();
            for (Field field : fields) {
                MongoMark fieldAnno = field.getAnnotation(MongoMark.class);
                if (fieldAnno == null) {
                    continue;
                }
                StringBuilder keySB = new StringBuilder();
                if (path != null) {
                    keySB.append(path);
                    keySB.append(".");
                }
                keySB.append(field.getName());
                String key = keySB.toString();
                try {
                    // This is needed to read private fields through reflection.
                    field.setAccessible(true);
                    Object fieldValue = field.get(po);
                    // Null field values are skipped, so a null never overwrites the stored value.
                    if (fieldValue != null) {
                        Object targetValue = MongoTool.toAvailableBson(fieldValue);
                        bsonList.add(Updates.set(key, targetValue));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            // When no annotated field has a value, no request is sent and an acknowledged result
            // with zero matched and zero modified documents is returned.
            if (bsonList.isEmpty()) {
                return UpdateResult.acknowledged(0, 0L, null);
            }
            return byId(_id, Updates.combine(bsonList));
        } else {
            // The value is converted by MongoTool.toAvailableBson and stored under path as a
            // single $set.
            return byId(_id, Updates.set(path, MongoTool.toAvailableBson(value)));
        }
    }

    /**
     * A null or empty list returns 0 without contacting the server. Each "u" is a whole encoded
     * document rather than update operators, so a matching document is replaced. The one upsert
     * flag applies to every item.
     */
    public int batchForId(List<? extends IBatchMongoPO> itemList, boolean upsert, boolean ordered) {
        if (itemList == null || itemList.size() == 0) {
            return 0;
        }

        MgEncoder encoder = new MgEncoder();
        List<BatchUpdateOptions> optList = new ArrayList<>();
        for (IBatchMongoPO item : itemList) {
            Document doc = encoder.encode(item);
            BatchUpdateOptions opt = new BatchUpdateOptions();
            opt.setQuery(Filters.eq(item.getIdFieldName(), item.getIdValue()));
            opt.setUpdate(doc);
            opt.setUpsert(upsert);
            optList.add(opt);
        }

        return batch(optList, ordered);
    }

    /**
     * Builds {update: collection, updates: [{q, u, upsert, multi}, ...], ordered}. With ordered
     * true the server stops at the first failing statement; with false it runs the rest.
     */
    public int batch(List<BatchUpdateOptions> options, boolean ordered) {
        Document command = new Document();
        command.put("update", parent.getCollectionName());
        List<BasicDBObject> updateList = new ArrayList<>();
        for (BatchUpdateOptions option : options) {
            BasicDBObject update = new BasicDBObject();
            update.put("q", option.getQuery());
            update.put("u", option.getUpdate());
            update.put("upsert", option.isUpsert());
            update.put("multi", option.isMulti());
            updateList.add(update);
        }
        command.put("updates", updateList);
        command.put("ordered", ordered);

        // The command runs on the database that owns this collection.
        Document document = parent.getParent().raw().runCommand(command);
        Object writeErrors = document.get("writeErrors");
        // Any writeErrors entry in the reply is raised as a MongoException, even if other
        // statements succeeded.
        if (writeErrors != null) {
            throw new MongoException("Batch update statements failed: " + writeErrors);
        }
        // The count is parsed from toString so that any numeric type the reply uses for "n" is
        // accepted.
        return Integer.parseInt(document.get("n").toString());
    }

}
