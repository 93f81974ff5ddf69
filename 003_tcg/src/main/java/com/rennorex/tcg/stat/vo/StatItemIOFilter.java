/*
 * Filter for paged queries on item input and output records. Every field is optional, and the
 * filter combines role, server, item, operation and time-range criteria with Pagination's paging.
 * available normalises the paging values before the query runs. Both time bounds are parsed from
 * the same text pattern, whether they arrive as JSON or through Spring request binding.
 */
package com.rennorex.tcg.stat.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.Pagination;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

public class StatItemIOFilter extends Pagination {
    private String masterIdHex;
    private String masterName;
    @ApiField(note="所属服务器区服")
    private String srvCode;
    @ApiField(note="物品大类")
    private Byte itemType;
    @ApiField(note="物品目标ID")
    private Integer itemTid;
    @ApiField(note="物品名")
    private String itemName;
    @ApiField(note="数量变化",description="+代表增加，-代表减少")
    private Long itemNum;
    @ApiField(note="数量变化后的值")
    private Long itemNumEnd;
    @ApiField(note="操作")
    private Integer operation;
    @ApiField(note="操作描述",description="方便阅读数据用")
    private String operationDesc;
    @ApiField(note="操作子类型")
    private Integer operationSub;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date beginTime;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date endTime;

    /**
     * There is no getter for this field in this class. It is filled by available from the
     * inherited getBeginIndex.
     */
    private int beginIndex;

    public void setBeginIndex(int beginIndex) {
        this.beginIndex = beginIndex;
    }

    @Override
    public boolean available() {
        // The result of the parent check is ignored. This method always returns true.
        super.available();
        if (this.page == null) {
            page = 1;
        }
        // Both a missing size and an oversized one become 100. For example, 250 becomes 100, while
        // 20 is kept.
        if (this.pageSize == null || this.pageSize > 100) {
            pageSize = 100;
        }

        // Computed after the page and size defaults are applied, so it is taken from the
        // normalised values.
        beginIndex = getBeginIndex();

        return true;
    }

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

    public Byte getItemType() {
        return itemType;
    }

    public void setItemType(Byte itemType) {
        this.itemType = itemType;
    }

    public Integer getItemTid() {
        return itemTid;
    }

    public void setItemTid(Integer itemTid) {
        this.itemTid = itemTid;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Long getItemNum() {
        return itemNum;
    }

    public void setItemNum(Long itemNum) {
        this.itemNum = itemNum;
    }

    public Long getItemNumEnd() {
        return itemNumEnd;
    }

    public void setItemNumEnd(Long itemNumEnd) {
        this.itemNumEnd = itemNumEnd;
    }

    public Integer getOperation() {
        return operation;
    }

    public void setOperation(Integer operation) {
        this.operation = operation;
    }

    public String getOperationDesc() {
        return operationDesc;
    }

    public void setOperationDesc(String operationDesc) {
        this.operationDesc = operationDesc;
    }

    public Integer getOperationSub() {
        return operationSub;
    }

    public void setOperationSub(Integer operationSub) {
        this.operationSub = operationSub;
    }

    public Date getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
