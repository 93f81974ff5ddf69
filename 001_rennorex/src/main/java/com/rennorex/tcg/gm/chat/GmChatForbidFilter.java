/*
 * Query criteria for listing chat bans, combining match fields with paging state inherited from
 * Pagination. GmChatForbidMapper takes the same object for select and total, so one filter can
 * drive both a page query and the matching count.
 */
package com.rennorex.tcg.gm.chat;

import com.rennorex.basic.pattern.Pagination;

import java.util.List;

public class GmChatForbidFilter extends Pagination {
    private String masterIdHex;
    private String masterName;
    private String srvCode;
    /**
     * Times are kept as Strings, so parsing and format are left to whatever consumes the filter.
     */
    private String beginTime;
    private String endTime;

    /**
     * Holds server group ids; the filter stores only the reference it is given.
     */
    private List<Integer> srvGroupIdList;

    public String getMasterIdHex() {
        return masterIdHex;
    }

    public void setMasterIdHex(String masterIdHex) {
        this.masterIdHex = masterIdHex;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getSrvCode() {
        return srvCode;
    }

    public void setSrvCode(String srvCode) {
        this.srvCode = srvCode;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<Integer> getSrvGroupIdList() {
        return srvGroupIdList;
    }

    public void setSrvGroupIdList(List<Integer> srvGroupIdList) {
        this.srvGroupIdList = srvGroupIdList;
    }

    @Override
    public String toString() {
        // Includes the inherited page, pageSize and beginIndex, so logged queries show which page
        // was requested.
        return "GmChatForbidFilter{" +
                "masterIdHex='" + masterIdHex + '\'' +
                ", masterName='" + masterName + '\'' +
                ", srvCode='" + srvCode + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", srvGroupIdList=" + srvGroupIdList +
                ", page=" + page +
                ", pageSize=" + pageSize +
                ", beginIndex=" + beginIndex +
                '}';
    }
}
