/*
 * A staff role as a plain bean: an int id and a name, with getters, setters and a toString showing
 * both.
 */
package com.rennorex.corp.staff;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * A role that staff members hold.
 */
@ApiClass(note = "员工-角色")
public class StaffRoleEntity {

    @ApiField(note = "ID")
    private int id;

    @ApiField(note = "角色名")
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The name goes in quotes as it is, so a null name prints as 'null'.
        return "StaffRoleEntity{id=" + id + ", name='" + name + "'}";
    }
}
