package com.rennorex.tcg.stat.vo;

/**
 * 统计参与情况用
 *
 */
public class StatParticipateSum {
    //功能ID
    public int funcId;
    //参与次数
    public int times;
    //人数
    public int num;
}
