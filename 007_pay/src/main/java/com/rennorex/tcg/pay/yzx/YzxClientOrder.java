/*
 * Carries the order data the game server gives the client for the platform SDK. Field names keep
 * the platform's spelling. genSign hashes six of the fields plus a secret key. writeToExtStr fills
 * extstr with the pay record uid, optionally followed by a Base64 JSON memo. Because genSign reads
 * extstr, writeToExtStr has to run first for the signature to cover the final extstr.
 */
package com.rennorex.tcg.pay.yzx;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.pay.bo.PayMemo;
import com.rennorex.tcg.pay.bo.PayRecord;

import java.util.Base64;

import org.apache.commons.codec.digest.DigestUtils;

@ApiClass(
  note = "服务器提供给客户端的符合SDK格式的订单数据",
  description = "仅适用于叶子戏平台，字段大小写同叶子戏文档，因此不可以规范化命名")
public class YzxClientOrder {

  @ApiField(
    note = "商品名称，必须与提供的计费点档位商品名称一致",
    example = "1000 元宝")
  private String warename;

  @ApiField(
    note = "购买商品数量",
    example = "1")
  private int count;

  @ApiField(
    note = "商品总价 单位分",
    example = "100")
  private long paybill;

  @ApiField(
    note = "一般为订单号，自定义字符串，最终会与支付结果一同返回给游戏服务器，游戏方可通过该字段判断交易详情。",
    example = "2018251xxxx")
  private String extstr;

  @ApiField(
    note = "区服 ID",
    example = "1")
  private String serverid;

  @ApiField(
    note = "区服名称",
    example = "1 区")
  private String servername;

  @ApiField(
    note = "角色 ID",
    example = "12321")
  private String roleid;

  @ApiField(
    note = "角色名称",
    example = "荒野打朴克")
  private String rolename;

  @ApiField(
    note = "角色等级",
    example = "29")
  private String rolelevel;

  /**
   * genSign does not include this field in the string it hashes.
   */
  @ApiField(
    note = "支付验签名串")
  private String signature;

  @ApiField(
    note = "支付币种(ISO 4217 货币代码)")
  private String currency;

  @ApiField(
    note = " 计费点(叶子戏运营根据当前游戏内档位提供)")
  private String tradecode;

  /**
   * Joins warename, count, paybill, serverid, roleid and extstr as key=value pairs in that fixed
   * order, then appends '&' and the secret key, and returns the lowercase hex MD5. Servername,
   * rolename, rolelevel, currency and tradecode are not signed, and a null field appears as the
   * text null. For example, count 1 and paybill 100 contribute &count=1&paybill=100.
   */
  public String genSign(String secretKey) {
    String s = "warename=" + warename
      + "&count=" + count
      + "&paybill=" + paybill
      + "&serverid=" + serverid
      + "&roleid=" + roleid
      + "&extstr=" + extstr
      + "&"
      + secretKey;
    String sign = DigestUtils.md5Hex(s);
    return sign;
  }

  /**
   * memo must be non-null because isUseful is called on it. The uid#Base64 layout written here is
   * the one that YzxPayCallback.toRecordUid and toMemo split apart again.
   */
  public void writeToExtStr(PayRecord record, PayMemo memo) {
    if (memo.isUseful()) {
      try {
        String json = JsonTool.i().encode(memo);
        // For uid u1 this gives u1, then the separator, then the Base64 text. getBytes uses the
        // platform default charset, the same default that YzxPayCallback.toMemo decodes with.
        extstr = record.getUid() + YzxPayDef.EXTSTR_SPLIT
          + Base64.getEncoder().encodeToString(json.getBytes());
      } catch (Exception e) {
        // Any JSON encoding failure is rethrown as EcResultException carrying only the original
        // message.
        throw new EcResultException(e.getMessage());
      }
    } else {
      // Without a useful memo, extstr is just the uid. toRecordUid returns that unchanged as long
      // as the uid itself contains no separator.
      extstr = record.getUid();
    }
  }

  public String getWarename() {
    return warename;
  }

  public int getCount() {
    return count;
  }

  public long getPaybill() {
    return paybill;
  }

  public String getExtstr() {
    return extstr;
  }

  public String getServerid() {
    return serverid;
  }

  public String getServername() {
    return servername;
  }

  public String getRoleid() {
    return roleid;
  }

  public String getRolename() {
    return rolename;
  }

  public String getRolelevel() {
    return rolelevel;
  }

  public String getSignature() {
    return signature;
  }

  public String getCurrency() {
    return currency;
  }

  public String getTradecode() {
    return tradecode;
  }

  public void setWarename(String warename) {
    this.warename = warename;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setPaybill(long paybill) {
    this.paybill = paybill;
  }

  public void setExtstr(String extstr) {
    this.extstr = extstr;
  }

  public void setServerid(String serverid) {
    this.serverid = serverid;
  }

  public void setServername(String servername) {
    this.servername = servername;
  }

  public void setRoleid(String roleid) {
    this.roleid = roleid;
  }

  public void setRolename(String rolename) {
    this.rolename = rolename;
  }

  public void setRolelevel(String rolelevel) {
    this.rolelevel = rolelevel;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setTradecode(String tradecode) {
    this.tradecode = tradecode;
  }

  @Override
  public String toString() {
    return "YzxClientOrder(warename=" + this.getWarename() + ", count=" + this.getCount() + ", paybill=" + this.getPaybill() + ", extstr=" + this.getExtstr() + ", serverid=" + this.getServerid() + ", servername=" + this.getServername() + ", roleid=" + this.getRoleid() + ", rolename=" + this.getRolename() + ", rolelevel=" + this.getRolelevel() + ", signature=" + this.getSignature() + ", currency=" + this.getCurrency() + ", tradecode=" + this.getTradecode() + ")";
  }
}
