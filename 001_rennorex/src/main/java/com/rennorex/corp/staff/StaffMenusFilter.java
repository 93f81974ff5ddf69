/*
 * Filters StaffMenusEntity records by staff ID and can render that criterion as a parameter map.
 * accept asks the inherited reject check whether staffId rules the item out, and toMap puts the
 * same value under the key staffId.
 */
package com.rennorex.corp.staff;

import com.rennorex.api.ApiField;
import com.rennorex.pattern.ItemAccept;
import com.rennorex.tcg.vo.FilterVO;

import java.util.Map;

public class StaffMenusFilter extends FilterVO implements ItemAccept<StaffMenusEntity> {

    @Override
    public boolean accept(StaffMenusEntity item) {

        if (reject(staffId, item.getStaffId())) {
            return false;
        }

        return true;
    }

    @ApiField(note = "员工ID")
    private Integer staffId;

    public Map<String,Object> toMap() {
        return new FilterVO.MapBuilder().add("staffId", staffId).m;
    }

    @Override
    public String toString() {
        return "StaffMenusFilter{" +
                "staffId=" + staffId +
                '}';
    }


    public Integer getStaffId() {
        return staffId;
    }

    public void setStaffId(Integer staffId) {
        this.staffId = staffId;
    }
}
