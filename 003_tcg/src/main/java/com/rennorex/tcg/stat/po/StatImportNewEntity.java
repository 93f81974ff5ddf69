/*
 * Full import row: the key fields inherited from StatImportNewKey plus the new IMEI and new IP
 * values.
 */
package com.rennorex.tcg.stat.po;

public class StatImportNewEntity extends StatImportNewKey{
    protected String newIMEI;
    protected String newIp;

    public String getNewIMEI() {
        return newIMEI;
    }

    public void setNewIMEI(String newIMEI) {
        this.newIMEI = newIMEI;
    }

    public String getNewIp() {
        return newIp;
    }

    public void setNewIp(String newIp) {
        this.newIp = newIp;
    }

    /**
     * Lists its own two fields first, then the inherited key fields, which it reads directly
     * because they are protected.
     */
    @Override
    public String toString() {
        return "StatImportNewEntity{" +
                "newIMEI='" + newIMEI + '\'' +
                ", newIp='" + newIp + '\'' +
                ", srvCode='" + srvCode + '\'' +
                ", ymd=" + ymd +
                ", platformCode='" + platformCode + '\'' +
                ", channelCode='" + channelCode + '\'' +
                '}';
    }
}
