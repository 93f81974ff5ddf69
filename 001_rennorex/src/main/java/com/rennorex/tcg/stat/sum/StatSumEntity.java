/*
 * Summary record for one server and date. Login counters are grouped in Login and payment figures
 * in Pay, alongside an error message and an eaten flag.
 */
package com.rennorex.tcg.stat.sum;

import com.rennorex.api.ApiField;

import java.util.Date;

public class StatSumEntity {
    public Date date;
    public String srvCode;
    public String srvName;
    public int srvIndex;

    public Date updateTime;

    /**
     * Login and Pay start as empty objects, so callers can set counters without creating them
     * first.
     */
    public Login login = new Login();

    public static class Login {
        public int new_register;
        public int new_create;
        public int IMEI;
        public int ip;
        public int master;
        public int new_IMEI;
        public int new_ip;
        public int new_master;
    }

    public Pay pay = new Pay();

    public static class Pay {
        public double rmb;
        public int count;
        public int count_master;
    }

    public String errormsg;

    @ApiField(note = "被合服吞并", description = "不入库")
    public boolean eaten;


    private static int c = 0;
    /**
     * Builds a sample entity whose code and name come from a shared counter: the first call gives
     * s1, the next s2.
     */
    public static StatSumEntity demo() {
        StatSumEntity entity = new StatSumEntity();
        entity.srvCode = "s" + (++c);
        entity.srvName = "哈哈" + c + "区";
        entity.date = new Date();
        return entity;
    }

}
