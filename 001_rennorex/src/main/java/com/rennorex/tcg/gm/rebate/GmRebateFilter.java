/*
 * Holds the filter and paging values for listing rebate records, adding status, submitter name, a
 * view-all flag, server group ids and a begin index to Pagination. available() normalizes page and
 * pageSize and then caches the begin index, so beginIndex reflects the current paging only after
 * it runs.
 */
package com.rennorex.tcg.gm.rebate;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.Pagination;

import java.util.List;

@ApiClass(note = "返利邮件过滤")
public class GmRebateFilter extends Pagination {

    @ApiField(note = "邮件状态")
    private byte status;

    @ApiField(note = "邮件发起人")
    private String userName;

    private boolean viewAll;

    private int beginIndex;

    private List<Integer> srvGroupIdList;

    @Override
    public boolean available() {
        // The parent's result is not used, and this method returns true in every case.
        super.available();

        if (page == null) {
            page = 1;
        }
        // Caps the page size: null or anything over 100 becomes 100, so a request for 250 gets
        // 100, while values up to 100, including zero or negatives, are kept.
        if (pageSize == null || pageSize.intValue() > 100) {
            pageSize = 100;
        }

        // Computed only after page and pageSize are fixed, so it uses the clamped values, for
        // example page 1 with size 100 instead of a requested 250.
        beginIndex = getBeginIndex();

        return true;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isViewAll() {
        return viewAll;
    }

    public void setViewAll(boolean viewAll) {
        this.viewAll = viewAll;
    }

    public List<Integer> getSrvGroupIdList() {
        return srvGroupIdList;
    }

    public void setSrvGroupIdList(List<Integer> srvGroupIdList) {
        this.srvGroupIdList = srvGroupIdList;
    }
}
