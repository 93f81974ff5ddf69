/*
 * Holds a platform-level account as public fields with no accessors. buildUid and genDevelopOpenId
 * fill in derived identifiers, check validates the two fields that must be present, and demo
 * returns a filled sample instance.
 */
package com.rennorex.platform.account;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.i18n.EasyLang;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.tcg.CommonDef;

import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

//平台级别账号
@ApiClass(note = "平台账号")
public class AccountEntity {
    @ApiField(note = "账号唯一ID")
    public String uid;

    @ApiField(note = "用户名")
    public String username;

    @ApiField(note = "密码")
    public String password;

    @ApiField(note = "账号昵称")
    public String nickname;

    @ApiField(note = "第三方开放平台的平台用户ID")
    public String openId;

    @ApiField(note = "所属平台编码")
    public String platformCode;

    @ApiField(note = "渠道编码")
    public String channelCode;

    @ApiField(note = "注册时的IMEI")
    public String regIMEI;

    @ApiField(note = "当前IMEI")
    public String IMEI;

    @ApiField(note = "账户余额")
    public double balance;

    @ApiField(note = "超级管理员")
    public boolean sa;

    @ApiField(note = "上次活跃时间")
    public Date lastActiveTime;

    /**
     * Assigns a new random UUID string of 36 characters with hyphens, replacing any existing uid.
     */
    public void buildUid() {
        uid = UUID.randomUUID().toString();
    }

    /**
     * Blank covers null, empty and whitespace-only text. username is checked first, and its
     * message is looked up by key through EasyLang, while the platform message is fixed text. No
     * other field is validated.
     */
    public void check() {
        if (StringUtils.isBlank(username)) {
            throw new EcResultException(EasyLang.get("K_USERNAME_EMPTY"));
        }

        if (StringUtils.isBlank(platformCode)) {
            throw new EcResultException("平台编码不能为空");
        }
    }

    //开发用，创建的主账号默认OpenID
    public void genDevelopOpenId() {
        // Same shape as Platform.buildUsername: the username u1 and the platform code p give u1@p.
        openId = username + "@" + platformCode;
    }

    /**
     * Fills every field except sa and lastActiveTime with fixed sample values, taking the develop
     * platform code from CommonDef.
     */
    public static AccountEntity demo() {
        AccountEntity account = new AccountEntity();
        account.buildUid();
        account.openId = "qq-123123123";
        account.platformCode = CommonDef.platforms.develop.code;
        account.channelCode = "163";
        account.regIMEI = "dbf12-3091-32134fff-xdf44421";
        account.IMEI = "dbf12-3091-dgg111sd-dff433312a";
        account.username = "LaoWang";
        account.password = "123456";
        account.nickname =   "隔壁老王";
        account.balance = 19.05;
        return account;
    }

}
