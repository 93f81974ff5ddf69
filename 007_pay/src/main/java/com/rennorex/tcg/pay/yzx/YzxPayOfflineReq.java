/*
 * Holds an offline payment request from the platform and recomputes its MD5 signature from twelve
 * fields and a secret key. appid, feemoney, dollar and wareCount are ints, so they enter the
 * signed string as decimal text. An unset int signs as 0 rather than null, while an unset string
 * signs as null.
 */
package com.rennorex.tcg.pay.yzx;

import org.apache.commons.codec.digest.DigestUtils;

public class YzxPayOfflineReq {

  private int appid;

  /**
   * ISO 4217
   */
  private String currency;

  /**
   * 国内版本是人民币分，港澳及国际版本是美分
   */
  private int feemoney;

  private int dollar;

  private String openid;

  /**
   * 角色 ID
   */
  private String roleID;

  /**
   * 角色名称
   */
  private String roleName;

  /**
   * 区服 ID
   */
  private String serverID;

  /**
   * 区服 名称
   */
  private String serverName;

  /**
   * 商品数量
   */
  private int wareCount;

  /**
   * 产品 ID
   */
  private String productID;

  /**
   * 商品名称
   */
  private String wareName;

  /**
   * genSign never reads this field, so checking a request means comparing this value with
   * genSign's result.
   */
  private String sign;

  /**
   * Concatenates the fields as key=value pairs joined by '&', in declared order rather than
   * alphabetically. The mixed-case keys roleID, serverID, productID, wareCount and wareName are
   * kept exactly as written. The result is the lowercase hex MD5, and sign itself is excluded.
   */
  public String genSign(String secretKey) {
    String s = "appid=" + appid
      + "&currency=" + currency
      + "&feemoney=" + feemoney
      + "&dollar=" + dollar
      + "&openid=" + openid
      + "&roleID=" + roleID
      + "&roleName=" + roleName
      + "&serverID=" + serverID
      + "&serverName=" + serverName
      + "&wareCount=" + wareCount
      + "&productID=" + productID
      + "&wareName=" + wareName;
    // As in YzxPayCallback.genSign, the key follows the last value with no separator, so
    // wareName=Gold and key K end the string as wareName=GoldK.
    s += secretKey;
    // DigestUtils.md5Hex encodes the string with UTF-8 before hashing, so non-ASCII role or ware
    // names hash the same on any platform.
    String sign = DigestUtils.md5Hex(s);
    return sign;
  }

  public int getAppid() {
    return appid;
  }

  public String getCurrency() {
    return currency;
  }

  public int getFeemoney() {
    return feemoney;
  }

  public int getDollar() {
    return dollar;
  }

  public String getOpenid() {
    return openid;
  }

  public String getRoleID() {
    return roleID;
  }

  public String getRoleName() {
    return roleName;
  }

  public String getServerID() {
    return serverID;
  }

  public String getServerName() {
    return serverName;
  }

  public int getWareCount() {
    return wareCount;
  }

  public String getProductID() {
    return productID;
  }

  public String getWareName() {
    return wareName;
  }

  public String getSign() {
    return sign;
  }

  public void setAppid(int appid) {
    this.appid = appid;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setFeemoney(int feemoney) {
    this.feemoney = feemoney;
  }

  public void setDollar(int dollar) {
    this.dollar = dollar;
  }

  public void setOpenid(String openid) {
    this.openid = openid;
  }

  public void setRoleID(String roleID) {
    this.roleID = roleID;
  }

  public void setRoleName(String roleName) {
    this.roleName = roleName;
  }

  public void setServerID(String serverID) {
    this.serverID = serverID;
  }

  public void setServerName(String serverName) {
    this.serverName = serverName;
  }

  public void setWareCount(int wareCount) {
    this.wareCount = wareCount;
  }

  public void setProductID(String productID) {
    this.productID = productID;
  }

  public void setWareName(String wareName) {
    this.wareName = wareName;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }

  @Override
  public String toString() {
    return "YzxPayOfflineReq(appid=" + this.getAppid() + ", currency=" + this.getCurrency() + ", feemoney=" + this.getFeemoney() + ", dollar=" + this.getDollar() + ", openid=" + this.getOpenid() + ", roleID=" + this.getRoleID() + ", roleName=" + this.getRoleName() + ", serverID=" + this.getServerID() + ", serverName=" + this.getServerName() + ", wareCount=" + this.getWareCount() + ", productID=" + this.getProductID() + ", wareName=" + this.getWareName() + ", sign=" + this.getSign() + ")";
  }
}
