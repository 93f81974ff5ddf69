/*
 * Decides whether a SrvStatusPlan matches a query's criteria, by server code and by enabled flag.
 */
package com.rennorex.tcg.srv;

import com.rennorex.api.ApiField;
import com.rennorex.pattern.ItemAccept;
import com.rennorex.tcg.vo.FilterVO;

public class SrvStatusPlanFilter extends FilterVO implements ItemAccept<SrvStatusPlan> {


    @ApiField(note = "区服编码")
    private String          srvCode;
    @ApiField(note = "是否启用")
    private Boolean         enabled;

    @Override
    public String toString() {
        return "SrvStatusPlanFilter{" + "srvCode='" + srvCode + '\'' + ", enabled=" + enabled + '}';
    }

    @Override
    public boolean accept(SrvStatusPlan item) {
        // Runs the server code check first and the enabled check second. The first criterion that
        // reject flags ends the test with false, and the item passes only when neither is flagged.
        if (reject(srvCode, item.getSrvCode())) {
            return false;
        }
        if (reject(enabled, item.isEnabled())) {
            return false;
        }
        return true;
    }


    public String getSrvCode() {
        return srvCode;
    }

    public void setSrvCode(String srvCode) {
        this.srvCode = srvCode;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
