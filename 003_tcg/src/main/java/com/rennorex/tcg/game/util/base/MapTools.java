/*
 * Shallow and value-deep copies of maps that try to keep the source map's concrete class.
 */
package com.rennorex.tcg.game.util.base;

import com.rennorex.tcg.game.common.ICopiable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MapTools {

    private static Logger logger = LoggerFactory.getLogger(MapTools.class);

    /**
     * 基本类型的map克隆 - 浅克隆(key和value都不能是对象){
     * 1.创建由原map类型实例化的新对象
     * 2.装入原map中的所有元素
     * }
     */
    public static Map clone(Map src) {
        if (src == null) {
            return null;
        }
        //创建map对象
        Map r;
        // Reflection needs an accessible no-arg constructor; when the class lacks one, the copy
        // falls back to a HashMap. Even when it succeeds, state passed only through other
        // constructors, such as a TreeMap comparator, is not carried over.
        try {
            r = (Map) src.getClass().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            logger.error("", e);
            r = new HashMap();
        }
        //装入原map的所有元素
        Iterator<Map.Entry> iter = src.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = iter.next();
            // Keys and values are put as the same references, so mutable values stay shared
            // between both maps.
            r.put(entry.getKey(), entry.getValue());
        }
        return r;
    }

    /**
     * key不能是对象，value可以是对象{
     * 1.创建由原map类型实例化的新对象
     * 2.以循环方式 -> 创建原map中val的克隆对象，加入进新map
     * }
     */
    public static <K, V extends ICopiable<V>> Map<K, V> cloneDeep(Map<K, V> src) {
        if (src == null) {
            return null;
        }
        //创建map对象
        Map<K, V> r;
        try {
            r = (Map) src.getClass().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            logger.error("", e);
            r = new HashMap();
        }
        //装入原map所有元素的克隆
        Iterator<Map.Entry<K, V>> iter = src.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<K, V> entry = iter.next();
            V val = entry.getValue();
            // Each non-null value is replaced by its copy() and null values stay null; keys are
            // still shared references.
            r.put(entry.getKey(), val == null ? null : val.copy());
        }
        return r;
    }

}
