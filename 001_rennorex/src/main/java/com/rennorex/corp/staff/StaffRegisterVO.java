/*
 * Pairs a StaffEntity with a secret for staff registration.
 */
package com.rennorex.corp.staff;

import com.rennorex.api.ApiClass;

@ApiClass(note = "注册员工的时候需要的信息")
public class StaffRegisterVO {

    private StaffEntity staff;
    private String secret;

    public StaffEntity getStaff() {
        return staff;
    }

    public void setStaff(StaffEntity staff) {
        this.staff = staff;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    /**
     * The secret is shown as six asterisks when set and as null when absent, so printing this
     * object never shows its value.
     */
    @Override
    public String toString() {
        return "StaffRegisterVO{" +
                "staff=" + staff +
                ", secret='" + (secret == null ? null : "******") + '\'' +
                '}';
    }
}
