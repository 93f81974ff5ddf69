/*
 * Query criteria for cross-server plans, with paging inherited from Pagination. changed and
 * enabled are boxed Booleans, so they can stay null, which is distinct from false.
 * changeTimeBefore carries a time bound for the change time.
 */
package com.rennorex.tcg.srv;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.Pagination;

import java.util.Date;

public class SrvCrossPlanFilter extends Pagination {

    @ApiField(note = "是否已执行过变更")
    private Boolean changed;

    @ApiField(note = "是否启用")
    private Boolean enabled;

    @ApiField(note = "在这改变时间之前")
    private Date changeTimeBefore;

    //
    // getter and setter
    //

    public Boolean getChanged() {
        return changed;
    }

    public void setChanged(Boolean changed) {
        this.changed = changed;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Date getChangeTimeBefore() {
        return changeTimeBefore;
    }

    public void setChangeTimeBefore(Date changeTimeBefore) {
        this.changeTimeBefore = changeTimeBefore;
    }

    @Override
    public String toString() {
        // page, pageSize and beginIndex are read straight from the Pagination parent, so they must
        // stay fields visible to this subclass.
        return "SrvCrossPlanFilter{" +
                "changed=" + changed +
                ", enabled=" + enabled +
                ", changeTimeBefore=" + changeTimeBefore +
                ", page=" + page +
                ", pageSize=" + pageSize +
                ", beginIndex=" + beginIndex +
                '}';
    }
}
