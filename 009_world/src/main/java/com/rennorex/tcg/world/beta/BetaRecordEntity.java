/*
 * Holds one player's beta-test participation record: which server, account, OpenID, platform,
 * channel and lead character they played with, that character's level, and whether a title was
 * granted and on which server. WorldBetaApi posts it to the upsert path and decodes lists of it
 * from the listing path. The accessors are plain get/set pairs with no checks.
 */
package com.rennorex.tcg.world.beta;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "玩家参与测试的记录")
public class BetaRecordEntity {
    /**
     * As an int, id defaults to 0 when never set, so a newly built record posted for upsert
     * carries id 0.
     */
    @ApiField(note = "ID")
    private int id;

    @ApiField(note = "参与测试的区服编码")
    private String srvCodeBeta;

    @ApiField(note = "参与测试时的账号UID")
    private String accountUidBeta;

    @ApiField(note = "参与测试时的OpenID")
    private String openIdBeta;

    @ApiField(note = "参与测试时的平台编码")
    private String platformCodeBeta;

    @ApiField(note = "参与测试时的渠道编码")
    private String channelCodeBeta;

    @ApiField(note = "参与测试时的主角ID")
    private String masterIdBeta;

    /**
     * A primitive int, so an unset level reads as 0 rather than null.
     */
    @ApiField(note = "参与测试时的主角等级")
    private int masterLevelBeta;

    /**
     * A primitive boolean that defaults to false, so this entity cannot leave title status unset;
     * the filter's Boolean field can be null instead.
     */
    @ApiField(note = "已获取称号")
    private boolean gotTitle;

    /**
     * Set independently of gotTitle; no accessor ties the two fields together.
     */
    @ApiField(note = "获取称号所在的区服编码")
    private String gotTitleSrvCode;

    /**
     * String fields are wrapped in single quotes and numbers and booleans are not, so a fresh
     * record prints as BetaRecordEntity{id=0, srvCodeBeta='null', … masterLevelBeta=0,
     * gotTitle=false, …}.
     */
    @Override
    public String toString() {
        return "BetaRecordEntity{" +
                "id=" + id +
                ", srvCodeBeta='" + srvCodeBeta + '\'' +
                ", accountUidBeta='" + accountUidBeta + '\'' +
                ", openIdBeta='" + openIdBeta + '\'' +
                ", platformCodeBeta='" + platformCodeBeta + '\'' +
                ", channelCodeBeta='" + channelCodeBeta + '\'' +
                ", masterIdBeta='" + masterIdBeta + '\'' +
                ", masterLevelBeta=" + masterLevelBeta +
                ", gotTitle=" + gotTitle +
                ", gotTitleSrvCode='" + gotTitleSrvCode + '\'' +
                '}';
    }

    /*------------------------------------------------------------------------*/

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSrvCodeBeta() {
        return srvCodeBeta;
    }

    public void setSrvCodeBeta(String srvCodeBeta) {
        this.srvCodeBeta = srvCodeBeta;
    }

    public String getAccountUidBeta() {
        return accountUidBeta;
    }

    public void setAccountUidBeta(String accountUidBeta) {
        this.accountUidBeta = accountUidBeta;
    }

    public String getOpenIdBeta() {
        return openIdBeta;
    }

    public void setOpenIdBeta(String openIdBeta) {
        this.openIdBeta = openIdBeta;
    }

    public String getPlatformCodeBeta() {
        return platformCodeBeta;
    }

    public void setPlatformCodeBeta(String platformCodeBeta) {
        this.platformCodeBeta = platformCodeBeta;
    }

    public String getChannelCodeBeta() {
        return channelCodeBeta;
    }

    public void setChannelCodeBeta(String channelCodeBeta) {
        this.channelCodeBeta = channelCodeBeta;
    }

    public String getMasterIdBeta() {
        return masterIdBeta;
    }

    public void setMasterIdBeta(String masterIdBeta) {
        this.masterIdBeta = masterIdBeta;
    }

    public int getMasterLevelBeta() {
        return masterLevelBeta;
    }

    public void setMasterLevelBeta(int masterLevelBeta) {
        this.masterLevelBeta = masterLevelBeta;
    }

    public boolean isGotTitle() {
        return gotTitle;
    }

    public void setGotTitle(boolean gotTitle) {
        this.gotTitle = gotTitle;
    }

    public String getGotTitleSrvCode() {
        return gotTitleSrvCode;
    }

    public void setGotTitleSrvCode(String gotTitleSrvCode) {
        this.gotTitleSrvCode = gotTitleSrvCode;
    }
}
