/*
 * One participation row per server and feature over a time window, written in batches by
 * StatParticipateMapper.
 */
package com.rennorex.tcg.stat.po;

import com.rennorex.api.ApiClass;

import java.util.Date;

@ApiClass(note = "参与度统计")
public class StatParticipateEntity {

    public String srvCode;

    public int funcId;

    public int times;

    public int num;

    public Date beginTime;

    public Date endTime;

}
