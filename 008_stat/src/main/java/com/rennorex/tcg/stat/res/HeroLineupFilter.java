/*
 * Holds the optional filters for the hero lineup summary query: a server code and an update-time
 * range. Each filter is left null or blank to skip that condition.
 */
package com.rennorex.tcg.stat.res;

import java.time.ZonedDateTime;

import org.springframework.format.annotation.DateTimeFormat;

public class HeroLineupFilter {
    private String srvCode;

    /**
     * Spring binds ISO date-time text carrying an offset into this field.
     * HeroLineupSummaryItem.toSqlOf converts it to the JVM's zone and uses it as an exclusive
     * lower bound.
     */
    @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
    private ZonedDateTime updateTimeBegin;

    /**
     * Used as the exclusive upper bound on update_time, converted the same way as the lower bound.
     */
    @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
    private ZonedDateTime updateTimeEnd;

    public String toString() {
        return "HeroLineupFilter{" +
                "srvCode='" + srvCode + '\'' +
                ", updateTimeBegin=" + updateTimeBegin +
                ", updateTimeEnd=" + updateTimeEnd +
                '}';
    }

    public String getSrvCode() {
        return srvCode;
    }

    public void setSrvCode(String srvCode) {
        this.srvCode = srvCode;
    }

    public ZonedDateTime getUpdateTimeBegin() {
        return updateTimeBegin;
    }

    public void setUpdateTimeBegin(ZonedDateTime updateTimeBegin) {
        this.updateTimeBegin = updateTimeBegin;
    }

    public ZonedDateTime getUpdateTimeEnd() {
        return updateTimeEnd;
    }

    public void setUpdateTimeEnd(ZonedDateTime updateTimeEnd) {
        this.updateTimeEnd = updateTimeEnd;
    }
}
