/*
 * Turns an object into a BSON Document by reflection, as the counterpart of MgDecoder. encode
 * either lets an MgCodec write itself, passing this encoder back for nested values, or stores each
 * MongoMark field under its field name after docAccept converts the value to a type the driver
 * stores. docAccept calls back into encode for nested objects, so an object graph becomes nested
 * Documents. Null field values are not written, and any exception is wrapped in EcResultException.
 */
package com.rennorex.mongo.codec;

import com.rennorex.basic.lang.FieldHelper;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.mongo.MongoMark;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bson.Document;
import org.bson.types.ObjectId;

/**
 * MongoDB 编码器
 *
 */
public class MgEncoder {

    public boolean debug = false;

    /**
     * 将对象转成 Document
     * TODO 部分类型未处理
     */
    public Document encode(Object obj) {
        try {

            // Null input gives null, which lets docAccept pass null through by calling encode.
            if (obj == null) {
                return null;
            }

            Document doc = new Document();

            // An MgCodec writes its own fields into the empty document, and field reflection is
            // skipped entirely.
            if (obj instanceof MgCodec) {
                MgCodec mgCodec = (MgCodec) obj;
                mgCodec.writeTo(doc, this);
            } else {
                //注解需要解析的进行解析
                List<Field> fields = FieldHelper.findUserDefinedFields(obj.getClass());
                for (Field f : fields) {
                    MongoMark mongoMark = f.getAnnotation(MongoMark.class);
                    if (mongoMark == null) {
                        continue;
                    }
                    f.setAccessible(true);
                    // Lists are always rebuilt as ArrayList whatever the declared type, so
                    // restoring another list type on decode relies on a MongoConstruct on the
                    // field.
                    if (List.class == f.getType() || List.class.isAssignableFrom(f.getType())) {
                        Object listValue = f.get(obj);
                        if (listValue != null) {
                            List targetList = new ArrayList();
                            List list = (List) listValue;
                            for (int i = 0; i < list.size(); i++) {
                                targetList.add(docAccept(list.get(i)));
                            }
                            putValue(doc, f.getName(), targetList);
                        }
                    } else if (Map.class == f.getType() || Map.class.isAssignableFrom(f.getType())) {
                        Object mapValue = f.get(obj);
                        if (mapValue != null) {
                            Map<String, Object> targetMap = new HashMap<>();
                            Map map = (Map) mapValue;
                            Iterator<Map.Entry> iter = map.entrySet().iterator();
                            while (iter.hasNext()) {
                                Map.Entry entry = iter.next();
                                // Keys are stored through toString, e.g. Integer key 5 becomes
                                // "5", and MgDecoder restores them with MongoMark.keyClass; keys
                                // with equal string forms overwrite each other.
                                targetMap.put(entry.getKey().toString(), docAccept(entry.getValue()));
                            }
                            putValue(doc, f.getName(), targetMap);
                        }
                    } else {
                        // Scalars and nested objects both go through docAccept, and putValue then
                        // drops a null result.
                        putValue(doc, f.getName(), docAccept(f.get(obj)));
                    }
                }
            }

            return doc;

        } catch (Exception e) {
            throw new EcResultException("encode Document error", e);
        }
    }

    /**
     * Skipping nulls means a missing document entry and a null field decode the same way.
     */
    private static void putValue(Document doc, String key, Object value) {
        //空值不写入
        if (value != null) {
            doc.put(key, value);
        }
    }

    /**
     * 由于有些类型不被MongoDB直接支持因此需要直接转化
     */
    private Object docAccept(Object value) {
        // Passes BSON-ready values through, widens Float to double and Byte to int, and turns
        // BigDecimal into a double. Lists stay lists and maps stay maps, with contents converted the
        // same way. Anything else is encoded as a nested Document; null also ends there and gives
        // null.
        if (value instanceof String) {
            return value;
        } else if (value instanceof Long) {
            return value;
        } else if (value instanceof Integer) {
            return value;
        } else if (value instanceof Double) {
            return value;
        } else if (value instanceof Float) {//doc中不支持float
            return null == value ? null : ((Float) value).doubleValue();
        } else if (value instanceof Byte) {//doc中不支持Byte
            return null == value ? null : ((Byte) value).intValue();
        } else if (value instanceof Boolean) {
            return null == value ? Boolean.FALSE : value;
        } else if (value instanceof Date) {
            return value;
        } else if (value instanceof BigDecimal) {///doc中不支持BigDecimal
            // Precision beyond a double is lost, e.g. 1.00000000000000001 is stored as 1.0.
            return ((BigDecimal) value).doubleValue();
        } else if (value instanceof ObjectId) {
            return value;
        } else if (value instanceof Short) {
            return value;
        } else if (value instanceof List) {
            // Nested lists inside maps or lists are converted element by element, with the same
            // rules as top-level values.
            List targetList = new ArrayList();
            for (Object item : (List) value) {
                targetList.add(docAccept(item));
            }
            return targetList;
        } else if (value instanceof Map) {
            Map<String, Object> targetMap = new HashMap<>();
            for (Object o : ((Map) value).entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                // Keys of nested maps are turned into strings here too, so every map written to
                // the document has string keys.
                targetMap.put(entry.getKey().toString(), docAccept(entry.getValue()));
            }
            return targetMap;
        }
        // Any type not listed above becomes a nested Document built from its MongoMark fields, or
        // from the MgCodec's own writeTo.
        return encode(value);
    }
}
