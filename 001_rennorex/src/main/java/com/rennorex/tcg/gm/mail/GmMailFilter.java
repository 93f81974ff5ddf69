/*
 * Filters the mail list by status and sender. It also holds viewAll and noReward flags and an
 * optional list of server group ids. Before a query runs, available() settles the paging values
 * and caches the row offset in beginIndex.
 */
package com.rennorex.tcg.gm.mail;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.Pagination;

import java.util.List;

@ApiClass(note="邮件过滤")
public class GmMailFilter extends Pagination {

    /**
     * A byte, so an unset status is 0.
     */
    @ApiField(note="邮件状态")
    private byte status;

    @ApiField(note="邮件发起人")
    private String userName;

    private boolean viewAll;

    private boolean noReward;

    private int beginIndex;

    private List<Integer> srvGroupIdList;

    public GmMailFilter() {
    }

    /**
     * Ignores the result of super.available() and always returns true. page defaults to 1, and a
     * pageSize that is null or above 100 becomes 100, so 250 drops to 100 while 20 stays.
     */
    @Override
    public boolean available() {
        super.available();
        if(page==null){
            page=1;
        }
        if(pageSize==null||pageSize>100){
            pageSize=100;
        }
        // Computed after the clamp so that the cached offset matches the final page and pageSize.
        beginIndex=getBeginIndex();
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

    public boolean isNoReward() {
        return noReward;
    }

    public void setNoReward(boolean noReward) {
        this.noReward = noReward;
    }
}
