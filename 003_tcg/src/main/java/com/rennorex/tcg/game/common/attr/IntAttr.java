/*
 * Integer attribute map keyed by type. parse builds it from "key:value" pairs, and add, subtract
 * and scale change it in place, each returning this cast to T for chaining. parse, add and calc
 * accumulate onto existing entries, so repeated keys sum rather than overwrite. Doubles passed to
 * parse, setValue and add are truncated toward zero, while scale floors instead. Subclasses choose
 * the keys add and subtract visit through getKeyEnum, and the labels toString prints through
 * getKeyName.
 */
package com.rennorex.tcg.game.common.attr;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.util.ref.BooleanRef;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "整数属性")
public class IntAttr<T> implements Serializable {
  @ApiField(note = "原始数据Map<属性枚举(Integer), 属性值(Integer)>", keyClass = Integer.class, valueClass = Integer.class)
  public @MongoMark(keyClass = Integer.class, elementClass = Integer.class) Map<Integer, Integer> raw = new HashMap<>();

  public IntAttr() {
  }

  /**
   * Example: "1:100#3:20.9#1:50" adds 150 to key 1 and 20 to key 3. Blank segments and segments
   * without ':' are skipped, but a non-numeric key or value throws NumberFormatException.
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
      int v = (int) Double.parseDouble(kvArr[1]);
      Integer old = this.raw.get(k);
      if (old != null) {
        this.raw.put(k, v + old);
      } else {
        this.raw.put(k, v);
      }
    }
  }

  /**
   * Type 9001 is derived, not stored: integer division makes any HP below full read as 0 (600 /
   * 1000 = 0), and missing or non-positive current HP or HP also gives 0.
   */
  public Integer getValue(int type) {
    // 9001: 当前血量 / 血量
    if (type == 9001) {
      Integer hpCur = this.raw.get(0);
      if (hpCur == null || hpCur <= 0) {
        return 0;
      }
      Integer hp = this.raw.get(1);
      if (hp == null || hp <= 0) {
        return 0;
      }
      return hpCur / hp;
    }
    return this.raw.get(type);
  }

  /**
   * Same 9001 rule in floating point: 600 / 1000 gives 0.6, and 1500 / 1000 gives 1.5 because the
   * result is not clamped.
   */
  public Double getValueDouble(int type) {
    if (type == 9001) {
      Integer hpCur = this.raw.get(0);
      if (hpCur == null || hpCur <= 0) {
        return 0D;
      }
      Integer hp = this.raw.get(1);
      if (hp == null || hp <= 0) {
        return 0D;
      }
      return 1D * hpCur / hp;
    }
    Integer v = this.raw.get(type);
    if (v == null) {
      return null;
    }
    return v.doubleValue();
  }

  public Integer getValueDefault(int type, Integer defaultValue) {
    Integer v = getValue(type);
    return (v != null) ? v : defaultValue;
  }

  public Double getValueDefault(int type, Double defaultValue) {
    Double v = getValueDouble(type);
    return (v != null) ? v : defaultValue;
  }

  /**
   * A null value is ignored, so this never removes a key.
   */
  public void setValue(int type, Integer v) {
    if (v == null) {
      return;
    }
    this.raw.put(type, v);
  }

  public void setValue(int type, Double v) {
    if (v == null) {
      return;
    }
    this.raw.put(type, v.intValue());
  }

  /**
   * Always returns a plain IntAttr, even when called on a subclass.
   */
  public IntAttr copy() {
    IntAttr cp = new IntAttr();
    copy(cp);
    return cp;
  }

  /**
   * Does not clear cp first, so keys cp already holds that are absent here survive.
   */
  public void copy(IntAttr cp) {
    this.raw.forEach((k, v) -> cp.raw.put(k, v));
  }

  public T add(final int attrType, final int valueChange) {
    Integer old = this.raw.get(attrType);
    if (old == null) {
      this.raw.put(attrType, valueChange);
    } else {
      this.raw.put(attrType, old + valueChange);
    }
    return (T) this;
  }

  /**
   * The change is truncated before adding: adding 0.9 five times leaves the value unchanged.
   */
  public T add(final int attrType, final double valueChange) {
    Integer old = this.raw.get(attrType);
    if (old == null) {
      this.raw.put(attrType, (int) valueChange);
    } else {
      this.raw.put(attrType, old + (int) valueChange);
    }
    return (T) this;
  }

  public T add(IntAttr attr) {
    return calc(attr, true);
  }

  public T subtract(IntAttr attr) {
    return calc(attr, false);
  }

  /**
   * Floors each product: 7 × 0.5 gives 3 and −7 × 0.5 gives −4. Puts only replace existing keys,
   * so iterating keySet stays valid.
   */
  public T scale(final double times) {
    this.raw.keySet().forEach(k -> {
      Integer v = this.raw.get(k);
      if (v != null) {
        v = (int) Math.floor(v * times);
        this.raw.put(k, v);
      }
    });
    return (T) this;
  }

  // override for create attr by keys
  protected int[] getKeyEnum(IntAttr attr) {
    Set<Integer> set = new HashSet<>();
    set.addAll(attr.raw.keySet());
    set.addAll(this.raw.keySet());
    int[] keys = new int[set.size()];
    int i = 0;
    for (Integer k : set) {
      keys[i++] = k.intValue();
    }
    return keys;
  }

  // 加减计算的共同代码
  private T calc(IntAttr attr, boolean add) {
    // Keys missing on one side count as 0, and keys missing on both are skipped, so no zero
    // entries appear. tarV goes through getValue, so key 9001 on attr reads as the derived ratio.
    // int sums wrap on overflow.
    if (attr == null) {
      return (T) this;
    }
    int[] keys = getKeyEnum(attr);
    for (int k : keys) {
      Integer thisV = this.raw.get(k);
      Integer tarV = attr.getValue(k);
      if ((thisV == null) && (tarV == null)) {
        continue;
      } else if (thisV == null) {
        thisV = 0;
      } else if (tarV == null) {
        tarV = 0;
      }
      if (add) {
        this.setValue(k, thisV + tarV);
      } else {
        this.setValue(k, thisV - tarV);
      }
    }
    return (T) this;
  }

  protected String getKeyName(Integer k) {
    return k.toString();
  }

  @Override
  public String toString() {
    // Example output is 【1:150, 3:20】 in HashMap order; BooleanRef lets the lambda change the
    // separator flag.
    StringBuffer sb = new StringBuffer();
    sb.append("【");
    BooleanRef first = new BooleanRef(true);
    this.raw.forEach((k, v) -> {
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
