package com.rennorex.tcg.pay.yzx;

/**
 * Base64 output never contains "#", so only the uid part can clash with it.
 */
public class YzxPayDef {

  /**
   * 自定义分隔符, extstr = record.uid + EXTSTR_SPLIT + json.base64
   */
  public static final String EXTSTR_SPLIT = "#";
}
