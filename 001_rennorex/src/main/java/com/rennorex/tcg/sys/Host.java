/*
 * Network host with LAN and WAN addresses plus a domain, stored as a Mongo object. It picks an
 * address on request and compares hosts by address.
 */
package com.rennorex.tcg.sys;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "主机信息")
public class Host implements IMongoPO {

    @MongoMark
    @ApiField(note = "内网地址")
    public String LAN;

    @MongoMark
    @ApiField(note = "外网地址")
    public String WAN;

    @MongoMark
    @ApiField(note = "域名")
    public String domain;

    public Host(){}

    /**
     * The single-value constructor puts the same value in all three fields.
     */
    public Host(String value){
        LAN=value;
        WAN=value;
        domain = WAN;
    }

    public String value(){
        return value(null);
    }

    /**
     * A non-null useWAN picks that address outright, even if it is blank. With null, WAN is
     * preferred and LAN is used when WAN is blank.
     */
    public String value(Boolean useWAN){
        if (useWAN !=null) {
            return useWAN ? WAN : LAN;
        }
        if (!StringUtils.isBlank(WAN)){
            return WAN;
        }else {
            return LAN;
        }
    }

    /**
     * Overloads rather than overrides Object.equals; it is true if the value matches either
     * address.
     */
    public boolean equals(String hostValue){
        if (StringUtils.equals(hostValue,LAN)) return true;
        if (StringUtils.equals(hostValue,WAN)) return true;
        return false;
    }

    public static boolean equals(Host h1, Host h2){
        if (h1==null || h2==null) return false;

        // Hosts match when either LAN or WAN is equal and the domain is ignored; two null LANs
        // also count as a match.
        if (StringUtils.equals(h1.LAN,h2.LAN)) return true;
        if (StringUtils.equals(h1.WAN,h2.WAN)) return true;
        return false;
    }

    /**
     * Copies all three fields from tar, null values included, and returns this. A null tar leaves
     * the host unchanged.
     */
    public Host read(Host tar){
        if (tar ==null) return this;
        LAN = tar.LAN;
        WAN = tar.WAN;
        domain = tar.domain;
        return this;
    }

    @Override
    public String toString() {
        return "{" +
                "LAN='" + LAN + '\'' +
                ", WAN='" + WAN + '\'' +
                ", domain='" + domain + '\'' +
                '}';
    }
}
