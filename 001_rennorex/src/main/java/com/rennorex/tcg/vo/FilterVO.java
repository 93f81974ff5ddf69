/*
 * Decides field by field whether a record fails a filter, and builds query parameter maps. Each
 * reject overload returns true when the record should be dropped. A blank or null condition never
 * drops anything. MapBuilder collects only the entries whose value is not null.
 */
package com.rennorex.tcg.vo;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public abstract class FilterVO {

    
    /**
     * Exact match: reject("A","A") is false and reject("A","B") is true. A condition that is set
     * rejects a null value, because equals fails.
     */
    public boolean reject(String condition, String value) {
        if (StringUtils.isBlank(condition)) return false;
        if (StringUtils.equals(condition, value)) return false;
        return true;
    }
    /**
     * Substring match: rejectContain("ab","xaby") keeps the record. A null value never contains
     * the condition, so that record is rejected.
     */
    public boolean rejectContain(String condition, String value) {
        if (StringUtils.isBlank(condition)) return false;
        if (StringUtils.contains(value, condition)) return false;
        return true;
    }
    
    /**
     * Every boxed overload follows the same rule. A null value is rejected only when a condition
     * is set; otherwise the two are compared with equals, so reject(5, 5) is false.
     */
    public boolean reject(Integer condition, Integer value) {

        if (null == condition) return false;
        if (null == value) return true;
        return !condition.equals(value);
    }
    public boolean reject(Long condition, Long value) {

        if (null == condition) return false;
        if (null == value) return true;
        return !condition.equals(value);
    }
    public boolean reject(Double condition, Double value) {

        if (null == condition) return false;
        if (null == value) return true;
        return !condition.equals(value);
    }
    public boolean reject(Float condition, Float value) {

        if (null == condition) return false;
        if (null == value) return true;
        return !condition.equals(value);
    }
    public boolean reject(Byte condition, Byte value) {

        if (null == condition) return false;
        if (null == value) return true;
        return !condition.equals(value);
    }
    
    public boolean reject(Boolean condition, Boolean value) {

        if (null == condition) return false;
        if (null == value) return true;
        return !condition.equals(value);
    }


    public static class MapBuilder {
    
        public Map<String, Object> m = new HashMap<>();
    
        /**
         * Null values are skipped, so their key stays absent rather than mapped to null. A
         * repeated key overwrites the earlier value.
         */
        public MapBuilder add(String key, Object value) {

            if (value != null) {
                m.put(key, value);
            }
            return this;
        }
    
    }

}
