/*
 * Turns an item's amount into a bonus amount using per-resource values in the attribute map. The
 * item overload handles only type 0 items with limit 0 or 4, and uses the limit as the resource
 * id. calcAddNum(int, long) reads ids below 1000 as ten-thousandths of num and all other ids as a
 * flat amount. calcResourceAdd wraps an amount in a new item of the same type and limit.
 */
package com.rennorex.tcg.game.common.attr;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.res.MixResItem;

@ApiClass(note = "资源属性", description = "称号包含的资源百分比收益增加")
public class ResourceAttr extends Attr<ResourceAttr> {

  public ResourceAttr() {
  }

  public ResourceAttr(String conf) {
    super();
    parse(conf);
  }

  public MixResItem calcResourceAdd(MixResItem item, long addNum) {
    return new MixResItem(item.type, item.limit, addNum);
  }

  /**
   * Example: type 0, limit 4, num 500 and a value of 2000 at key 4 give 100; any other type or
   * limit gives 0.
   */
  public double calcAddNum(MixResItem item) {
    double num = 0;
    if (item.type == 0) {
      if (item.limit == 0) {
        num += calcAddNum(0, item.num);
      } else if (item.limit == 4) {
        num += calcAddNum(4, item.num);
      }
    }
    return num;
  }

  /**
   * A missing key gives 0. Example: id 1001 with value 50 gives 50 whatever num is.
   */
  public double calcAddNum(int resourceId, long num) {
    double newNum = 0;
    Double scale = getValue(resourceId);
    if (scale != null) {
      if (isCent(resourceId)) {
        newNum = centNum(scale, num);
      } else {
        newNum = fixNum(scale);
      }
    }
    return newNum;
  }

  // 小于1000的资源按万分比计算，其余为固定值
  private static boolean isCent(int resourceId) {
    return resourceId < 1000;
  }

  private double centNum(Double scale, long num) {
    return (num * scale) / 10000;
  }

  private double fixNum(Double scale) {
    return (scale == null) ? 0 : scale.doubleValue();
  }
}
