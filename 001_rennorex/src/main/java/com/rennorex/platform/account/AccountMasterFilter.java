/*
 * Paging filter for account master queries. It adds a server code, a character name, a character
 * id and a server group id list to the page and pageSize inherited from Pagination, each with a
 * plain getter and setter.
 */
package com.rennorex.platform.account;

import com.rennorex.basic.pattern.Pagination;

import java.util.List;

public class AccountMasterFilter extends Pagination {
    private String srvCode;
    private String masterName;
    private String masterIdHex;

    private List<Integer> srvGroupIdList;

    public String getSrvCode() {
        return srvCode;
    }

    public void setSrvCode(String srvCode) {
        this.srvCode = srvCode;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getMasterIdHex() {
        return masterIdHex;
    }

    public void setMasterIdHex(String masterIdHex) {
        this.masterIdHex = masterIdHex;
    }

    public List<Integer> getSrvGroupIdList() {
        return srvGroupIdList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through the filter.
     */
    public void setSrvGroupIdList(List<Integer> srvGroupIdList) {
        this.srvGroupIdList = srvGroupIdList;
    }

    @Override
    public String toString() {
        // Leaves out srvGroupIdList.
        return "AccountMasterFilter{" +
                "srvCode='" + srvCode + '\'' +
                ", masterName='" + masterName + '\'' +
                ", masterIdHex='" + masterIdHex + '\'' +
                ", page=" + page +
                ", pageSize=" + pageSize +
                '}';
    }
}
