/*
 * Tests SrvGame items in memory with accept and exports the same criteria as a map with toMap.
 * Every criterion is a nullable field. accept checks the criteria in a fixed order and returns
 * false at the first one flagged by the reject helpers, and true only if none is flagged. code,
 * status, groupId, eaten and crossCode go through reject, while name and deviceCode go through
 * rejectContain. accept reads SrvGame's protected fields directly, which compiles only because
 * both classes share the com.rennorex.tcg.srv package.
 */
package com.rennorex.tcg.srv;

import com.rennorex.pattern.ItemAccept;
import com.rennorex.tcg.vo.FilterVO;

import java.util.Map;

public class SrvGameFilter extends FilterVO implements ItemAccept<SrvGame> {

    private String code;

    private String name;

    /**
     * status, groupId and eaten are boxed so each can stay null, which is distinct from 0 or
     * false.
     */
    private Byte status;

    private String deviceCode;

    private Integer groupId;

    private Boolean eaten;

    private String crossCode;

    /**
     * item must not be null: the first test reads item.code, which throws NullPointerException on
     * null.
     */
    @Override
    public boolean accept(SrvGame item) {
        if (reject(code, item.code)) return false;
        // name and deviceCode use rejectContain rather than reject, unlike the other five
        // criteria.
        if (rejectContain(name, item.name)) return false;
        if (reject(status, item.status)) return false;
        if (rejectContain(deviceCode, item.deviceCode)) return false;
        if (reject(groupId, item.groupId)) return false;
        if (reject(eaten, item.eaten)) return false;
        if (reject(crossCode, item.crossCode)) return false;
        return true;
    }

    /**
     * Passes all seven criteria, null or not, to MapBuilder.add under their field names, then
     * returns the builder's m map.
     */
    public Map<String, Object> toMap() {
        return new MapBuilder()
                .add("code", code)
                .add("name", name)
                .add("status", status)
                .add("deviceCode", deviceCode)
                .add("groupId", groupId)
                .add("eaten", eaten)
                .add("crossCode", crossCode)
                .m;
    }

    //
    // getter and setter
    //


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Boolean getEaten() {
        return eaten;
    }

    public void setEaten(Boolean eaten) {
        this.eaten = eaten;
    }

    public String getCrossCode() {
        return crossCode;
    }

    public void setCrossCode(String crossCode) {
        this.crossCode = crossCode;
    }

    @Override
    public String toString() {
        // String criteria are quoted, so an unset code prints as code='null'.
        return "SrvGameFilter{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", status=" + status +
                ", deviceCode='" + deviceCode + '\'' +
                ", groupId=" + groupId +
                ", eaten=" + eaten +
                ", crossCode='" + crossCode + '\'' +
                '}';
    }
}
