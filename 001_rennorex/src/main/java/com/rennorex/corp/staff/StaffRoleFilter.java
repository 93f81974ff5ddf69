/*
 * Filters StaffRoleEntity records by ID and name, and renders both criteria as a parameter map.
 */
package com.rennorex.corp.staff;

import com.rennorex.api.ApiField;
import com.rennorex.pattern.ItemAccept;
import com.rennorex.tcg.vo.FilterVO;

import java.util.Map;

public class StaffRoleFilter extends FilterVO implements ItemAccept<StaffRoleEntity> {

    @Override
    public boolean accept(StaffRoleEntity item) {

        // ID is checked before name; the first criterion that rejects the item ends the check with
        // false, and an item passing both is accepted.
        if (reject(id, item.getId())) {
            return false;
        }
        if (reject(name, item.getName())) {
            return false;
        }

        return true;
    }

    @ApiField(note = "ID")
    private Integer id;

    @ApiField(note = "角色名")
    private String name;

    /**
     * Keys match the field names, id and name.
     */
    public Map<String,Object> toMap() {
        return new MapBuilder()
                .add("id", id)
                .add("name", name)
                .m;
    }

    @Override
    public String toString() {
        return "StaffRoleFilter{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

}
