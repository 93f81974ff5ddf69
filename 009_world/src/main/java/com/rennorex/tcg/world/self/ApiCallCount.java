/*
 * Holds per-operation API call counters as public int fields, each starting at zero; none of the
 * code shown here increments them.
 */
package com.rennorex.tcg.world.self;

public class ApiCallCount {
    public int giftCodeBuild; //礼品码生成
    public int giftCodeUse; //礼品码使用
    public int giftQqSend; //发放QQ礼包
    public int betaRecordList; //同步测试服帐号列表
    public int betaRecordUpsert; //将测试服帐号信息更新
    public int inviteBuildRecord;
    public int inviteRecvDailyEvent;
    public int inviteRecvLevelEvent;
    public int inviteRecvFirstPayEvent;
}
