/*
 * Carries the optional time window for the login flow summary. A null bound adds no condition in
 * LoginFlowSummary.toSummarySql.
 */
package com.rennorex.tcg.stat.login;

import java.time.ZonedDateTime;

import org.springframework.format.annotation.DateTimeFormat;

public class LoginFlowFilter {

    /**
     * Spring parses this from an ISO date-time text with an offset; the query converts it to the
     * server's zone.
     */
    @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
    private ZonedDateTime updateTimeBegin;

    @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
    private ZonedDateTime updateTimeEnd;

    @Override
    public String toString() {
        return "LoginFlowFilter{" +
                "updateTimeBegin=" + updateTimeBegin +
                ", updateTimeEnd=" + updateTimeEnd +
                "} " + super.toString();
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
