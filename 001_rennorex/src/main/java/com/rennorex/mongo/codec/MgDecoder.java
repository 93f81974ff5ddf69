/*
 * Rebuilds Java objects from BSON Documents by reflection, as the counterpart of MgEncoder. decode
 * creates the target through a MongoConstruct or MongoDecodeBuilder annotation or a no-arg
 * constructor. It then either lets an MgCodec object read itself, passing this decoder back for
 * nested values, or fills each MongoMark field from the document entry of the same name. Lists,
 * maps and unrecognised field types recurse into decode; scalar fields use the typed Document
 * getters and fall back to string parsing when the stored type differs. A failure on one field is
 * logged and that field skipped, while an exception from readFrom or from listing fields becomes
 * an EcResultException.
 */
package com.rennorex.mongo.codec;

import com.rennorex.basic.lang.FieldHelper;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.mongo.DecodeBuilder;
import com.rennorex.mongo.MongoConstruct;
import com.rennorex.mongo.MongoDecodeBuilder;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoTypeCorrect;
import com.rennorex.tcg.util.date.DateTools;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bson.Document;
import org.bson.types.ObjectId;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MongoDB 解码器
 *
 */
public class MgDecoder {

    private Logger logger = LoggerFactory.getLogger(MgDecoder.class);

    /**
     * When true, the embedded-document branch logs the document and field details at debug level
     * before decoding.
     */
    public boolean debug = false;

    /**
     * 将 Document 转成 对象
     *
     * TODO 还有几个类型没处理，有待继续完成
     */
    public <T> T decode(Object obj, Class<T> clazz) {

        // Starts as the class name and is overwritten with each field as it is processed, so the
        // wrapped exception names the last field reached.
        String errorInfo = "" + clazz.toString() + " . ";

        try {

            // Non-Document input, null included, is returned as is unless clazz is specific and
            // the runtime class differs. In that case it is corrected, e.g. Integer 5 with clazz
            // Long becomes 5L through MongoTypeCorrect. Object, void and Void skip correction.
            if(!(obj instanceof Document)) {
                if (obj != null && Object.class != clazz && void.class != clazz && Void.class != clazz && clazz != obj.getClass()) {
                    logger.warn("实际与注解不符 obj={} , clazz should be {}", obj, clazz);
                    return (T) MongoTypeCorrect.correct(obj, clazz);
                } else {
                    return  (T) obj;
                }
            }

            Document doc = (Document) obj;

            //实例化目标对象
            T targetObj = null;

            try {

                // MongoConstruct makes the document decode into its decodeClass instead of clazz,
                // and MongoDecodeBuilder hands the whole document to a DecodeBuilder that builds
                // the instance; MongoConstruct is checked first when both are present.
                MongoConstruct mc = clazz.getAnnotation(MongoConstruct.class);
                MongoDecodeBuilder deb = clazz.getAnnotation(MongoDecodeBuilder.class);
                if (mc != null) {
                    targetObj = (T) mc.decodeClass().getDeclaredConstructor().newInstance();
                } else if (deb != null) {
                    DecodeBuilder decodeBuilder = (DecodeBuilder) deb.decodeClass().getDeclaredConstructor().newInstance();
                    targetObj = (T) decodeBuilder.build(doc);
                } else {
                    targetObj = clazz.getDeclaredConstructor().newInstance();
                }

            } catch (Exception e) {
                // An instantiation failure is only logged: targetObj stays null, and decode
                // returns null for this document.
                logger.error("该类无法实例化：{}, 具体来看：{}", clazz.getName(), doc, e);
            }

            //如果实例化不成功，则跳过
            if (targetObj != null) {

                // An instance built by a DecodeBuilder still goes through readFrom or the field
                // loop after it is built, so values the builder set can be overwritten here.
                if (targetObj instanceof MgCodec) {
                    MgCodec mgCodec = (MgCodec) targetObj;
                    mgCodec.readFrom(doc, this);
                } else {

                    //注解需要解析的进行解析
                    List<Field> fields = FieldHelper.findUserDefinedFields(clazz);
                    // Fields are listed from clazz, not from the class actually instantiated
                    // through MongoConstruct.
                    for (Field f : fields) {
                        try {
                            errorInfo = f.toString();
                            // Accessibility is set before the annotation check so that private
                            // fields can be written.
                            f.setAccessible(true);
                            MongoMark mongoMark = f.getAnnotation(MongoMark.class);
                            if (mongoMark == null) {
                                continue;
                            }
                            // For list fields, each stored element is decoded against
                            // MongoMark.elementClass. A missing or non-list entry leaves the field
                            // at its initial value, and a MongoConstruct on the field chooses the
                            // list implementation in place of ArrayList.
                            if (List.class == f.getType() || List.class.isAssignableFrom(f.getType())) {
                                Object listValue = doc.get(f.getName());
                                if (listValue != null && listValue instanceof List) {

                                    List targetList = null;
                                    MongoConstruct mc = f.getAnnotation(MongoConstruct.class);
                                    if (mc != null) {
                                        targetList = (List) mc.decodeClass().getDeclaredConstructor().newInstance();
                                    } else {
                                        targetList = new ArrayList<>();
                                    }
                                    List list = (List) listValue;
                                    for (Object ele : list) {
                                        // Document elements become objects; scalar elements pass
                                        // through or are corrected when elementClass is specific.
                                        targetList.add(decode(ele, mongoMark.elementClass()));
                                    }
                                    f.set(targetObj, targetList);
                                }
                            } else if (Map.class == f.getType() || Map.class.isAssignableFrom(f.getType())) {

                                // Map fields follow the same pattern as lists; MongoConstruct
                                // chooses the map implementation in place of HashMap.
                                Object mapValue = doc.get(f.getName());
                                if (mapValue != null && mapValue instanceof Map) {

                                    Map targetMap = null;
                                    MongoConstruct mc = f.getAnnotation(MongoConstruct.class);
                                    if (mc != null) {
                                        targetMap = (Map) mc.decodeClass().getDeclaredConstructor().newInstance();
                                    } else {
                                        targetMap = new HashMap<>();
                                    }

                                    Map map = (Map) mapValue;
                                    Iterator docIter = map.entrySet().iterator();
                                    while (docIter.hasNext()) {
                                        // MgEncoder writes map keys with toString, so toMapKey
                                        // turns them back into MongoMark.keyClass while each value
                                        // is decoded against elementClass.
                                        Map.Entry entry = (Map.Entry) docIter.next();
                                        //有值则取值
                                        targetMap.put(toMapKey(entry.getKey(), mongoMark.keyClass()), decode(entry.getValue(), mongoMark.elementClass()));
                                    }

                                    f.set(targetObj, targetMap);
                                }
                            } else if (String.class == f.getType()) {
                                // getString throws ClassCastException for a non-string value; the
                                // per-field catch logs it and the field is left unset.
                                f.set(targetObj, doc.getString(f.getName()));
                            } else if (Integer.class == f.getType()) {
                                // The raw value is tried first. If it is stored as another type,
                                // Field.set throws and the value is reparsed through its string
                                // form, e.g. a stored Double 7.9 gives 7 because toInteger
                                // truncates.
                                try {
                                    f.set(targetObj, doc.get(f.getName()));
                                } catch (Exception e) {
                                    Object v = doc.get(f.getName());
                                    if (v != null) {
                                        f.set(targetObj, toInteger(v));
                                    }
                                }
                            } else if (int.class == f.getType()) {
                                try {
                                    // A missing entry gives 0. A value stored as another number
                                    // type makes getInteger throw, and the fallback parses it.
                                    f.set(targetObj, doc.getInteger(f.getName(), 0));
                                } catch (Exception e) {
                                    Object v = doc.get(f.getName());
                                    if (v != null) {
                                        f.set(targetObj, toInteger(v));
                                    }
                                }
                            } else if (Double.class == f.getType()) {
                                try {
                                    f.set(targetObj, doc.getDouble(f.getName()));
                                } catch (Exception e) {
                                    Object v = doc.get(f.getName());
                                    if (v != null) {
                                        f.set(targetObj, toDouble(v));
                                    }
                                }
                            } else if (double.class == f.getType()) {
                                try {
                                    // Double2double turns a missing entry into 0 for the primitive
                                    // field.
                                    f.set(targetObj, Double2double(doc.getDouble(f.getName())));
                                } catch (Exception e) {
                                    Object v = doc.get(f.getName());
                                    if (v != null) {
                                        f.set(targetObj, toDouble(v));
                                    }
                                }
                            } else if (Long.class == f.getType()) {
                                try {
                                    // A value stored as Integer, e.g. 5, cannot be set into a Long
                                    // field directly, so the fallback produces 5L.
                                    f.set(targetObj, doc.get(f.getName()));
                                } catch (Exception e) {
                                    Object v = doc.get(f.getName());
                                    if (v != null) {
                                        f.set(targetObj, toLong(v));
                                    }
                                }
                            } else if (long.class == f.getType()) {
                                try {
                                    // getLong throws for a value stored as Integer, which sends it
                                    // to the toLong fallback.
                                    f.set(targetObj, Long2long(doc.getLong(f.getName())));
                                } catch (Exception e) {
                                    Object v = doc.get(f.getName());
                                    if (v != null) {
                                        f.set(targetObj, toLong(v));
                                    }
                                }
                            } else if (Float.class == f.getType()) {
                                try {
                                    // Floats are stored as doubles by MgEncoder, so the value is
                                    // read as a Double and narrowed.
                                    f.set(targetObj, Double2Float(doc.getDouble(f.getName())));
                                } catch (Exception e) {
                                    Object v = doc.get(f.getName());
                                    if (v != null) {
                                        f.set(targetObj, toFloat(v));
                                    }
                                }
                            } else if (float.class == f.getType()) {
                                try {
                                    f.set(targetObj, Double2float(doc.getDouble(f.getName())));
                                } catch (Exception e) {
                                    Object v = doc.get(f.getName());
                                    if (v != null) {
                                        f.set(targetObj, toFloat(v));
                                    }
                                }
                            } else if (Byte.class == f.getType()) {
                                try {
                                    // MgEncoder stores Byte as int. Narrowing keeps only the low 8
                                    // bits, e.g. 300 becomes 44.
                                    f.set(targetObj, Integer2Byte(doc.getInteger(f.getName())));
                                } catch (Exception e) {
                                    Object v = doc.get(f.getName());
                                    if (v != null) {
                                        f.set(targetObj, Integer2Byte(toInteger(v)));
                                    }
                                }
                            } else if (byte.class == f.getType()) {
                                try {
                                    f.set(targetObj, Integer2byte(doc.getInteger(f.getName())));
                                } catch (Exception e) {
                                    Object v = doc.get(f.getName());
                                    if (v != null) {
                                        f.set(targetObj, Integer2Byte(toInteger(v)));
                                    }
                                }
                            } else if (Boolean.class == f.getType()) {
                                // There is no fallback here: a stored value that is not a boolean
                                // throws and is logged by the per-field catch.
                                f.set(targetObj, doc.getBoolean(f.getName()));
                            } else if (boolean.class == f.getType()) {
                                // A missing entry gives false for the primitive field.
                                f.set(targetObj, doc.getBoolean(f.getName(), false));
                            } else if (Date.class == f.getType()) {
                                f.set(targetObj, doc.getDate(f.getName()));
                            } else if (BigDecimal.class == f.getType()) {
                                // MgEncoder writes BigDecimal as a double. BigDecimal.valueOf goes
                                // through the double's shortest decimal string, so a stored 0.1
                                // becomes 0.1 and not the full binary expansion.
                                f.set(targetObj, Double2BigDecimal(doc.getDouble(f.getName())));
                            } else if (ObjectId.class == f.getType()) {
                                // The _id field is set through a public set_id(ObjectId) on clazz,
                                // not through the field. Without that method the outer catch logs
                                // it and the value is skipped. Other ObjectId fields are set directly.
                                ObjectId _id = doc.getObjectId(f.getName());
                                if ("_id".equals(f.getName())) {
                                    Method set_id = clazz.getMethod("set_id", ObjectId.class);
                                    set_id.invoke(targetObj, _id);
                                } else {
                                    f.set(targetObj, _id);
                                }
                            } else {

                                // Any other field type is treated as an embedded document.
                                if (debug) {
                                    logger.debug("doc=" + doc);
                                    logger.debug("f=" + f);
                                    logger.debug("f.getName()" + f.getName());
                                    logger.debug("f.getType()" + f.getType());
                                }

                                //进行解码 setValue
                                try {
                                    // doc.get with Document.class throws ClassCastException when
                                    // the stored value is not a Document. A missing entry yields
                                    // null, which decode returns unchanged, so the field becomes
                                    // null.
                                    f.set(targetObj, decode(doc.get(f.getName(), Document.class), f.getType()));
                                } catch (Exception e) {

                                    //FIXME 如果不小心多写了些未存档的字段，跳过
                                    logger.error("doc={}", doc);
                                    logger.error("f={}", f);
                                    logger.error("f.getName() = {}", f.getName());
                                    logger.error("f.getType() = {}", f.getType());
                                    logger.error("", e);
                                }
                            }
                        } catch (Exception e) {
                            // Catches failures on this field only, so the remaining fields are
                            // still decoded.
                            logger.error("设置值时发生异常", e);
                        }
                    }
                }

            }

            return targetObj;

        } catch (Exception e) {
            // Wraps failures outside the per-field handling, such as an exception thrown by
            // readFrom.
            throw new EcResultException("decode Document error:" + errorInfo, e);
        }
    }

    /**
     * Parses through Double, so "3.7" gives 3 and a value too large for int clamps, e.g. 3e10
     * gives 2147483647; text that is not a number gives null.
     */
    private static Integer toInteger(Object v) {
        try {
            return Double.valueOf(v.toString()).intValue();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same parsing route as toInteger, truncating toward zero into a long.
     */
    private static Long toLong(Object v) {
        try {
            return Double.valueOf(v.toString()).longValue();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null instead of throwing when the string form is not a number.
     */
    private static Double toDouble(Object v) {
        try {
            return Double.valueOf(v.toString());
        } catch (Exception e) {
            return null;
        }
    }

    private static Float toFloat(Object v) {
        try {
            return Float.valueOf(v.toString());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解析后的 key 需要转换原始类型
     * @param szKey
     * @param keyClass
     */
    private Object toMapKey(Object szKey, Class keyClass){
        // Without a key class the stored string key is kept. Otherwise the key must be a String,
        // or the cast throws and the whole map field is skipped. A parse failure in one of the
        // listed types is not caught here, so it also skips the field. Other key classes need a
        // public String constructor; without one, the error is logged and the string key is kept.
        if(keyClass == null || keyClass == Void.class){
            return szKey;
        }else{
            String str = (String)szKey;
            if(keyClass == Integer.class){
                return Integer.valueOf(str);
            }else if(keyClass == Long.class){
                return Long.valueOf(str);
            }else if(keyClass == Byte.class){
                return Byte.valueOf(str);
            }else if(keyClass == Boolean.class){
                return Boolean.valueOf(str);
            }else if(keyClass == Float.class){
                return Float.valueOf(str);
            }else if(keyClass == Double.class){
                return Double.valueOf(str);
            }else if(keyClass == BigDecimal.class){
                return new BigDecimal(str);
            }else if(keyClass == Date.class){
                return DateTools.parse(str);
            }
            try {
                return keyClass.getConstructor(String.class).newInstance(str);
            } catch (Exception e) {
                logger.error("toMapKey error ", e);
                return szKey;
            }
        }
    }

    /**
     * 值类型转换
     */
    private double Double2double(Double value) {
        // Primitive targets cannot hold null, so a missing value becomes 0.
        return null == value ? 0 : value.doubleValue();
    }

    /**
     * 值类型转换
     */
    private long Long2long(Long value){
        return null == value ? 0 : value.longValue();
    }

    /**
     * 值类型转换
     */
    private Float Double2Float(Double value) {
        // Wrapper targets keep a missing value as null.
        return null == value ? null : value.floatValue();
    }

    /**
     * 值类型转换
     */
    private float Double2float(Double value) {
        return null == value ? 0 : value.floatValue();
    }

    /**
     * 值类型转换
     */
    private Byte Integer2Byte(Integer value) {
        return null == value ? null : value.byteValue();
    }

    /**
     * 值类型转换
     */
    private byte Integer2byte(Integer value) {
        return null == value ? 0 : value.byteValue();
    }

    /**
     * 值类型转换
     */
    private BigDecimal Double2BigDecimal(Double value) {
        return null == value ? null : BigDecimal.valueOf(value);
    }
}
