/*
 * Paging filter for player stat queries that adds optional player name and open ID criteria.
 */
package com.rennorex.tcg.stat.mapper;

import com.rennorex.basic.pattern.Pagination;

import org.apache.commons.lang3.StringUtils;

public class StatMasterFilter extends Pagination {

    private String masterName;
    private String openId;

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Normalises the filter before a query. A missing page, or one below 1, becomes 1. A missing
     * or non-positive page size becomes 15. Blank criteria become null. For example, page 0 with
     * size -5 ends as page 1 with size 15. The null checks come before the comparisons so that
     * unboxing never meets a null.
     */
    public void fix() {
        if (super.page == null){
            super.page = 1;
        }
        if (super.page < 1){
            super.page = 1;
        }
        if (super.pageSize == null){
            super.pageSize = 15;
        }
        if (super.pageSize <= 0){
            super.pageSize = 15;
        }
        if (StringUtils.isBlank(masterName)){
            masterName = null;
        }
        if (StringUtils.isBlank(openId)){
            openId = null;
        }
    }

    /**
     * Prints only the two search criteria, not page or pageSize.
     */
    @Override
    public String toString() {
        return "StatMasterFilter{" +
                "masterName='" + masterName + '\'' +
                ", openId='" + openId + '\'' +
                '}';
    }
}
