/*
 * Builds query criteria for SrvCross rows on top of EntityFilter. It adds classification, device
 * code and note to the parent's criteria, both as a map and as a list of SQL filters.
 */
package com.rennorex.tcg.srv.cross;

import com.rennorex.mysql.op.SqlFilter;
import com.rennorex.tcg.common.EntityFilter;

import java.util.List;
import java.util.Map;

public class SrvCrossFilter extends EntityFilter {
    private String classify;
    private String deviceCode;
    private String note;

    @Override
    public Map<String, Object> toMap() {
        // The parent runs first and its return value is dropped; the three entries below go
        // through atm, and m is returned.
        super.toMap();
        atm(SrvCross.COLUMN_CLASSIFY, classify);
        // This key is the field name, while the other two entries use column constants.
        atm("deviceCode", deviceCode);
        atm(SrvCross.COLUMN_NOTE, note);

        return m;
    }

    @Override
    public List<SqlFilter> getFilters() {
        // Appends to the list from super.getFilters, and a blank value adds nothing. classify must
        // match exactly, while deviceCode and note match anywhere in the column, so deviceCode
        // "a1" becomes LIKE '%a1%'.
        List<SqlFilter> filters = super.getFilters();
        if (notBlank(classify)) {
            filters.add(SqlFilter.eq(SrvCross.COLUMN_CLASSIFY, classify));
        }
        if (notBlank(deviceCode)) {
            filters.add(SqlFilter.like(SrvCross.COLUMN_DEVICE_CODE, "%" + deviceCode + "%"));
        }
        if (notBlank(note)) {
            filters.add(SqlFilter.like(SrvCross.COLUMN_NOTE, "%" + note + "%"));
        }


        return filters;
    }

    @Override
    public String toString() {
        return "SrvCrossFilter{" +
                "classify='" + classify + '\'' +
                ", deviceCode='" + deviceCode + '\'' +
                ", note='" + note + '\'' +
                ", id=" + id +
                ", code='" + code + '\'' +
                '}';
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
