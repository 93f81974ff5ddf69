/*
 * Holds the platform's payment callback fields as strings and lets the server check and unpack
 * them. genSign rebuilds the MD5 from nine fields and the secret key, and the result can be
 * compared with the received sign. toRecordUid and toMemo undo the extstr layout written by
 * YzxClientOrder.writeToExtStr. toMap exposes every field, sign and mockSecret included.
 */
package com.rennorex.tcg.pay.yzx;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.pay.bo.PayMemo;
import com.rennorex.tcg.util.date.DateTools;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class YzxPayCallback {
  private static final Logger log = LoggerFactory.getLogger(YzxPayCallback.class);

  @ApiField(note = "应用 ID")
  private String appid;

  @ApiField(note = "在客户端由游戏方指定的透传参数")
  private String extstr;

  @ApiField(
    note = "金额（分）",
    example = "100",
    description = "国内版本是人民币分，港澳台及海外版本是美分")
  private String feemoney;

  @ApiField(note = "叶子戏平台用户唯一标识")
  private String openid;

  @ApiField(note = "叶子戏的订单号")
  private String orderid;

  @ApiField(
    note = "支付状态",
    example = "1",
    description = "1-支付成功,2-支付失败")
  private String paystatus;

  @ApiField(
    note = "支付时间",
    example = "1532168473000")
  private String paytime;

  @ApiField(
    note = "协议版本号",
    example = "1")
  private String prover;

  @ApiField(note = "充值区服 ID")
  private String serverid;

  @ApiField(note = "上述内容的数字签名，方法在下文会说明")
  private String sign;

  /**
   * Left out of genSign but included in toMap.
   */
  @ApiField(note = "内网模拟支付时使用秘钥")
  private String mockSecret;

  /**
   * Concatenates appid, extstr, feemoney, openid, orderid, paystatus, paytime, prover and serverid
   * as key=value pairs joined by '&', in that alphabetical order, and returns the lowercase hex
   * MD5. sign and mockSecret are excluded, and a null field is written as null.
   */
  public String genSign(String secretKey) {
    String s = "appid=" + appid
      + "&extstr=" + extstr
      + "&feemoney=" + feemoney
      + "&openid=" + openid
      + "&orderid=" + orderid
      + "&paystatus=" + paystatus
      + "&paytime=" + paytime
      + "&prover=" + prover
      + "&serverid=" + serverid;
    // Unlike YzxClientOrder.genSign, the key is appended with no '&' before it, so serverid=1 and
    // key K end the string as serverid=1K.
    s += secretKey;
    String sign = DigestUtils.md5Hex(s);
    return sign;
  }

  /**
   * Parses paytime as a long and formats it through DateTools. If it is null or not a number, or
   * formatting throws, the raw value is returned instead, so 'abc' comes back as 'abc'.
   */
  public String getPayTimeEasy() {
    try {
      return DateTools.format(Long.parseLong(paytime));
    } catch (Exception ignored) {
    }
    return paytime;
  }

  /**
   * Returns the text before the first separator, or extstr unchanged when there is none;
   * StringUtils.contains treats null as not containing, so null comes back as null. For u1#abc the
   * result is u1, and for #abc it is the empty string.
   */
  public String toRecordUid() {
    if (StringUtils.contains(extstr, YzxPayDef.EXTSTR_SPLIT)) {
      String[] split = extstr.split(YzxPayDef.EXTSTR_SPLIT);
      return split[0];
    } else {
      return extstr;
    }
  }

  /**
   * Decodes the part after the first separator from Base64, then from JSON into a PayMemo. With
   * u1#a#b only a is used. It returns null when extstr is null or has no separator.
   */
  public PayMemo toMemo() {
    if (StringUtils.contains(extstr, YzxPayDef.EXTSTR_SPLIT)) {
      String[] split = extstr.split(YzxPayDef.EXTSTR_SPLIT);
      // String.split drops trailing empty strings, so an extstr such as u1# yields one part and
      // falls through to null.
      if (split.length > 1) {
        String base64 = split[1];
        try {
          byte[] decode = Base64.getDecoder().decode(base64);
          // Uses the platform default charset, matching getBytes() in
          // YzxClientOrder.writeToExtStr.
          String json = new String(decode);
          return (PayMemo) JsonTool.i().decode(json, PayMemo.class);
        } catch (Exception e) {
          // Bad Base64 or JSON is logged and rethrown as EcResultException.
          log.error("", e);
          throw new EcResultException(e.getMessage());
        }
      }
    }
    return null;
  }

  /**
   * Unlike genSign, this includes sign and mockSecret. HashMap accepts the null values of unset
   * fields.
   */
  public Map<String, String> toMap() {
    Map<String, String> map = new HashMap<>();
    map.put("appid", appid);
    map.put("extstr", extstr);
    map.put("feemoney", feemoney);
    map.put("openid", openid);
    map.put("orderid", orderid);
    map.put("paystatus", paystatus);
    map.put("paytime", paytime);
    map.put("prover", prover);
    map.put("serverid", serverid);
    map.put("sign", sign);
    map.put("mockSecret", mockSecret);
    return map;
  }

  public String getAppid() {
    return appid;
  }

  public String getExtstr() {
    return extstr;
  }

  public String getFeemoney() {
    return feemoney;
  }

  public String getOpenid() {
    return openid;
  }

  public String getOrderid() {
    return orderid;
  }

  public String getPaystatus() {
    return paystatus;
  }

  public String getPaytime() {
    return paytime;
  }

  public String getProver() {
    return prover;
  }

  public String getServerid() {
    return serverid;
  }

  public String getSign() {
    return sign;
  }

  public String getMockSecret() {
    return mockSecret;
  }

  public void setAppid(String appid) {
    this.appid = appid;
  }

  public void setExtstr(String extstr) {
    this.extstr = extstr;
  }

  public void setFeemoney(String feemoney) {
    this.feemoney = feemoney;
  }

  public void setOpenid(String openid) {
    this.openid = openid;
  }

  public void setOrderid(String orderid) {
    this.orderid = orderid;
  }

  public void setPaystatus(String paystatus) {
    this.paystatus = paystatus;
  }

  public void setPaytime(String paytime) {
    this.paytime = paytime;
  }

  public void setProver(String prover) {
    this.prover = prover;
  }

  public void setServerid(String serverid) {
    this.serverid = serverid;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }

  public void setMockSecret(String mockSecret) {
    this.mockSecret = mockSecret;
  }

  @Override
  public String toString() {
    return "YzxPayCallback(appid=" + this.getAppid() + ", extstr=" + this.getExtstr() + ", feemoney=" + this.getFeemoney() + ", openid=" + this.getOpenid() + ", orderid=" + this.getOrderid() + ", paystatus=" + this.getPaystatus() + ", paytime=" + this.getPaytime() + ", prover=" + this.getProver() + ", serverid=" + this.getServerid() + ", sign=" + this.getSign() + ", mockSecret=" + this.getMockSecret() + ")";
  }
}
