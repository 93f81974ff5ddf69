/*
 * Carries the criteria for listing beta records: server code, account UID, OpenID and title
 * status, plus the paging state inherited from Pagination. WorldBetaApi sends the whole object as
 * the POST body of the listing request. The accessors are plain get/set pairs.
 */
package com.rennorex.tcg.world.beta;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.Pagination;

public class BetaRecordFilter extends Pagination {
    @ApiField(note = "参与测试的区服编码")
    private String srvCodeBeta;

    @ApiField(note = "参与测试时的账号UID")
    private String accountUidBeta;

    @ApiField(note = "参与测试时的OpenID")
    private String openIdBeta;

    /**
     * Boolean rather than boolean, so it can be left null, which is distinct from false, unlike
     * the entity's field.
     */
    @ApiField(note = "已获取称号")
    private Boolean gotTitle;

    /**
     * Also prints page, pageSize and beginIndex inherited from Pagination; a fresh filter shows
     * srvCodeBeta='null' but gotTitle=null, since only the string fields get quotes.
     */
    @Override
    public String toString() {
        return "BetaRecordFilter{" +
                "srvCodeBeta='" + srvCodeBeta + '\'' +
                ", accountUidBeta='" + accountUidBeta + '\'' +
                ", openIdBeta='" + openIdBeta + '\'' +
                ", gotTitle=" + gotTitle +
                ", page=" + page +
                ", pageSize=" + pageSize +
                ", beginIndex=" + beginIndex +
                '}';
    }

    /*------------------------------------------------------------------------*/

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

    public Boolean getGotTitle() {
        return gotTitle;
    }

    public void setGotTitle(Boolean gotTitle) {
        this.gotTitle = gotTitle;
    }
}
