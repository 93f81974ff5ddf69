/*
 * Extends the import-new key with the counts of new devices and new IPs, which default to zero.
 */
package com.rennorex.tcg.stat.vo;

import com.rennorex.tcg.stat.po.StatImportNewKey;

public class StatImportNewVO extends StatImportNewKey {
    //导入中的新增设备数
    private int newIMEI;
    //导入中的新增IP数
    private int newIp;

    public int getNewIMEI() {
        return newIMEI;
    }

    public void setNewIMEI(int newIMEI) {
        this.newIMEI = newIMEI;
    }

    public int getNewIp() {
        return newIp;
    }

    public void setNewIp(int newIp) {
        this.newIp = newIp;
    }
}
