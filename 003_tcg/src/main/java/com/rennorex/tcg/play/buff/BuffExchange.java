/*
 * Shared scratch space for buffs: values are stored under string keys in a map created on the
 * first setValue, and read back through typed getters that cast the stored object.
 */
package com.rennorex.tcg.play.buff;

import java.util.HashMap;
import java.util.Map;

/**
 * buff的交换空间
 */
public class BuffExchange {

    /** 血量回复提升 */
    public static final String HP_RECOVER_ADD = "血量回复";

    /** 反噬提升 */
    public static final String BACK_REACTION_ADD = "反噬提升";

    // ///////////////////////////////////////////////////////////////////////////
    // member area
    // ///////////////////////////////////////////////////////////////////////////
    /** 临时对象map */
    private Map<String, Object> valueMap;

    // ///////////////////////////////////////////////////////////////////////////
    // property getter and setter
    // ///////////////////////////////////////////////////////////////////////////
    public void setValue(String tag, Object value){
        if(null==valueMap){
            valueMap = new HashMap<>();
        }
        valueMap.put(tag, value);
    }

    /**
     * A missing map, a missing key and a stored null all return defaultValue.
     */
    public Object getValue(String tag, Object defaultValue){
        if(null==valueMap){
            return defaultValue;
        }
        Object value = valueMap.get(tag);
        if(null==value){
            return defaultValue;
        }
        return value;
    }

    public Integer getValueInt(String tag, Integer defaultValue){
        // The cast does no conversion: after setValue(HP_RECOVER_ADD, 5) getValueInt returns 5,
        // but getValueLong on that key throws ClassCastException.
        return (Integer)getValue(tag, defaultValue);
    }
    
    public Long getValueLong(String tag, Long defaultValue){
        return (Long)getValue(tag, defaultValue);
    }
    
    public Double getValueDouble(String tag, Double defaultValue){
        return (Double)getValue(tag, defaultValue);
    }
    
    public String getValueString(String tag, String defaultValue){
        return (String)getValue(tag, defaultValue);
    }

}
