/*
 * Holds the criteria for a paged query of freeze records. It adds a character hex id, character
 * name, server code, a begin and end time, and a list of server group ids to the page and pageSize
 * fields inherited from Pagination. The mapper's select and total take this object, so the same
 * filter can fetch one page and also count every match.
 */
package com.rennorex.tcg.gm.freeze;

import com.rennorex.basic.pattern.Pagination;

import java.util.List;

public class GmFreezeFilter extends Pagination {

	private String masterIdHex;

	private String masterName;

	private String srvCode;

	/**
	 * The time bounds are kept as raw strings; nothing here parses them or checks their format.
	 */
	private String beginTime;

	private String endTime;

	private List<Integer> srvGroupIdList;

	public GmFreezeFilter() {
		super();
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

	/**
	 * Stores the caller's list itself, so later changes to that list show in the filter.
	 */
	public void setSrvGroupIdList(List<Integer> srvGroupIdList) {
		this.srvGroupIdList = srvGroupIdList;
	}

	@Override
	public String toString() {
		// Includes the inherited page and pageSize so that a logged filter shows the whole query.
		return "GmFreezeFilter{" +
				"masterIdHex='" + masterIdHex + '\'' +
				", masterName='" + masterName + '\'' +
				", srvCode='" + srvCode + '\'' +
				", beginTime='" + beginTime + '\'' +
				", endTime='" + endTime + '\'' +
				", srvGroupIdList=" + srvGroupIdList +
				", page=" + page +
				", pageSize=" + pageSize +
				'}';
	}
}
