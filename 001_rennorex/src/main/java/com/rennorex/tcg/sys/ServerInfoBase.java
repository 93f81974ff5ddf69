/*
 * Base holder for server status: a version label, current and start timestamps, and a list of
 * library versions, with accessors and a chaining add.
 */
package com.rennorex.tcg.sys;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 这是一个基本的服务器信息结构。存储了关键数据。
 */
public abstract class ServerInfoBase {

    protected String version = "-。-V";
    /**
     * time and startTime both default to the moment of construction; nothing here refreshes time
     * later.
     */
    protected Date time = new Date();
    protected Date startTime = new Date();
    protected List<String> libVersion = new ArrayList<>();

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the internal list itself, so changes made by callers alter this object.
     */
    public List<String> getLibVersion() {
        return libVersion;
    }

    public void setLibVersion(List<String> libVersion) {
        this.libVersion = libVersion;
    }

    @Override
    public String toString() {
        return "{" +
                "version='" + version + '\'' +
                ", time=" + time +
                ", startTime=" + startTime +
                ", libVersion=" + libVersion +
                '}';
    }

    /**
     * Appends to whatever list is currently set, including one passed to setLibVersion, and
     * returns this for chaining.
     */
    public ServerInfoBase addLibVersion(String ver){
        libVersion.add(ver);
        return this;
    }

}
