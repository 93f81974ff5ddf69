/*
 * Sparse map from integer attribute keys to double values. It is filled from a text code of
 * key:value pairs joined by '#', and combined with other sets by adding, subtracting or scaling in
 * place. T is the caller's subclass type, so the mutators return this for chaining. Key 9001 is
 * read as a derived ratio rather than a stored value.
 */
package com.rennorex.tcg.game.common.attr;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.util.ref.BooleanRef;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>Map<Integer, Double> 表示属性群
 * <p>以 {@code :} 分离属性枚举类型 枚举的下标 与 属性值
 * <p>以 {@code #} 分离多个属性
 */
@ApiClass(note = "属性")
public class Attr<T>
        implements Serializable {

    /**
     * An absent key means no value: getValue returns null for it, while the arithmetic treats it
     * as zero.
     */
    @ApiField(note = "原始数据Map<属性枚举(Integer), 属性值(Double)>", keyClass = Integer.class, valueClass = Double.class)
    @MongoMark(keyClass = Integer.class, elementClass = Double.class)
    public Map<Integer, Double> raw = new HashMap<>();

    /**
     * Adds into the existing map rather than replacing it, and sums repeated keys: "3:10#3:5#4:1"
     * yields {3:15.0, 4:1.0}. Blank segments and segments without ':' are skipped, parts past the
     * second are ignored, and non-numeric text throws NumberFormatException.
     */
    public void parse(String code) {

        if (StringUtils.isBlank(code)) {
            return;
        }

        String[] kvs = code.split("#");
        for (String kv : kvs) {
            if (StringUtils.isBlank(kv)) {
                continue;
            }

            String[] kvArr = kv.split(":");
            if (kvArr.length < 2) {
                continue;
            }

            int k = Integer.parseInt(kvArr[0]);
            double v = Double.parseDouble(kvArr[1]);

            Double old = this.raw.get(k);
            if (old != null) {
                this.raw.put(k, v + old);
            } else {
                this.raw.put(k, v);
            }
        }
    }

    public Double getValue(int type) {

        // 9001: ratio of current hp (key 0) to hp (key 1)
        if (type == 9001) {

            Double hpCur = this.raw.get(0);
            // A non-positive current hp gives 0, as does a missing or non-positive max; e.g.
            // {0:50, 1:200} gives 0.25.
            if (hpCur != null && hpCur > 0) {
                Double hp = this.raw.get(1);
                return hp != null && hp > 0 ? hpCur / hp : 0.0D;
            } else {
                return 0.0D;
            }
        }

        // Returns null for an absent key.
        return this.raw.get(type);
    }

    public Double getValueDefault(int type, Double defaultValue) {

        Double v = getValue(type);
        return v != null ? v : defaultValue;
    }

    /**
     * A null value is ignored instead of stored, so the key keeps any earlier value.
     */
    public void setValue(int type, Double v) {

        if (v == null) {
            return;
        }
        this.raw.put(type, v);
    }

    /**
     * Always builds a plain Attr, even when called on a subclass, holding the same map entries.
     */
    public Attr copy() {

        Attr cp = new Attr();
        copy(cp);
        return cp;
    }

    /**
     * Writes this map's entries into cp, overwriting keys both share and leaving cp's other keys
     * untouched.
     */
    public void copy(Attr cp) {

        raw.forEach((k, v) -> {
            cp.raw.put(k, v);
        });
    }

    /**
     * Adds onto an existing value, or starts from valueChange when the key is absent.
     */
    public T add(int attrType, double valueChange) {

        Double old = raw.get(attrType);
        if (old == null) {
            raw.put(attrType, valueChange);
        } else {
            raw.put(attrType, old + valueChange);
        }

        return (T) this;
    }

    public T add(Attr attr) {
        return calc(attr, true);
    }

    public T subtract(Attr attr) {
        return calc(attr, false);
    }

    /**
     * Multiplies each value in place; a put on an existing key is not a structural change, so
     * iterating keySet at the same time does not fail.
     */
    public T scale(double times) {

        raw.keySet().forEach(k -> {

            Double v = raw.get(k);
            if (v != null) {
                v *= times;
                raw.put(k, v);
            }
        });

        return (T) this;
    }

    /**
     * Returns the union of both maps' keys, each key once, in hash-set order.
     */
    protected int[] getKeyEnum(Attr attr) {

        Set<Integer> set = new HashSet<>();
        set.addAll(attr.raw.keySet());
        set.addAll(raw.keySet());
        int[] keys = new int[set.size()];
        int i = 0;
        for (Iterator<Integer> iterator = set.iterator(); iterator.hasNext(); i++) {
            keys[i] = iterator.next();
        }

        return keys;
    }

    /**
     * Walks the key union and treats a side that lacks a key as zero; e.g. {1:5} minus {1:2, 2:3}
     * becomes {1:3.0, 2:-3.0}. A null argument leaves this unchanged.
     */
    private T calc(Attr attr, boolean add) {

        if (attr == null) {
            return (T) this;
        }

        int[] keys = getKeyEnum(attr);

        for (int k : keys) {

            Double thisV = raw.get(k);
            Double tarV = attr.getValue(k);

            if (thisV != null || tarV != null) {

                if (thisV == null) thisV = 0.0D;
                if (tarV == null) tarV = 0.0D;

                if (add) {
                    this.setValue(k, thisV + tarV);
                } else {
                    this.setValue(k, thisV - tarV);
                }
            }
        }

        return (T) this;
    }

    /**
     * Label hook for toString; DynAttr overrides it with a formula description.
     */
    protected String getKeyName(Integer k) {
        return k.toString();
    }

    /**
     * Produces 【k:v, k:v】 in map iteration order; an empty map gives 【】.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("【");
        // A mutable holder is used because the lambda cannot reassign a local boolean.
        BooleanRef first = new BooleanRef(true);

        raw.forEach((k, v) -> {
            if (!first.v) {
                sb.append(", ");
            }
            first.v = false;

            sb.append(getKeyName(k));
            sb.append(":");
            sb.append(v);
        });

        sb.append("】");

        return sb.toString();
    }
}
