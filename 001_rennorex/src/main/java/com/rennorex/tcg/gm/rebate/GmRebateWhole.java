/*
 * Pairs one rebate record with its list of recipients so both travel as a single object. The
 * constructor and setters store the list reference as passed, with no copy or null check.
 */
package com.rennorex.tcg.gm.rebate;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

import java.util.List;

@ApiClass(note = "邮件完整内容")
public class GmRebateWhole {
    @ApiField(note = "邮件内容")
    private GmRebateEntity gmRebateEntity;

    @ApiField(note = "邮件指定对象")
    private List<GmRebateTar> gmRebateTars;

    /**
     * Leaves both fields null until the setters fill them.
     */
    public GmRebateWhole() {

    }

    public GmRebateWhole(GmRebateEntity gmRebateEntity, List<GmRebateTar> gmRebateTars) {
        this.gmRebateEntity = gmRebateEntity;
        this.gmRebateTars = gmRebateTars;
    }

    public GmRebateEntity getGmRebateEntity() {
        return gmRebateEntity;
    }

    public void setGmRebateEntity(GmRebateEntity gmRebateEntity) {
        this.gmRebateEntity = gmRebateEntity;
    }

    public List<GmRebateTar> getGmRebateTars() {
        return gmRebateTars;
    }

    public void setGmRebateTars(List<GmRebateTar> gmRebateTars) {
        this.gmRebateTars = gmRebateTars;
    }

    @Override
    public String toString() {
        // The recipient list is wrapped in single quotes and rendered by the list's own toString,
        // which prints each GmRebateTar's text, so id values are left out.
        return "GmRebateWhole{" +
            "gmRebateEntity=" + gmRebateEntity +
            ", gmRebateTars='" + gmRebateTars + '\'' +
            '}';
    }
}
