/*
 * Carries the status and submitter criteria and the paging for a manual payment approval query.
 * PayApprovalMapper.select and count both receive it under the name filter. Calling available()
 * first fills in page, pageSize and beginIndex.
 */
package com.rennorex.platform.pay;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.Pagination;

import java.util.List;

@ApiClass(note = "手工支付过滤 ")
public class PayApprovalFilter extends Pagination {
	@ApiField(note = "手工支付审核状态")
    private byte status;//审核状态 1待审核 2同意 3拒绝
	@ApiField(note = "手工支付发起人")
    private String userName;
    private boolean viewAll;//是否查看所有
    private int beginIndex;//起始索引
    private List<Integer> srvGroupIdList;//绑定的服组集合

    /**
     * Calls the parent check but ignores its result and always returns true. A null page becomes
     * 1, and a null or over-100 pageSize becomes 100: 250 gives 100, while 20 stays 20. beginIndex
     * is read from the inherited getBeginIndex() only after these defaults are applied.
     */
    @Override
    public boolean available() {
        super.available();
        if(page==null) {
            page = 1;
        }
        if(pageSize==null || pageSize>100) {
            pageSize = 100;
        }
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
    public void setBeginIndex(int beginIndex) {
        this.beginIndex = beginIndex;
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
