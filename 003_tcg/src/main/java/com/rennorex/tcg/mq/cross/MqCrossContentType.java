/*
 * Holds the string values sent as the AMQP content type of cross-server messages. MqCrossHandler
 * sets one on each publish, and MqCrossConsumer switches on it to pick a handler. Matching is by
 * exact string value, so a constant's name and its value need not read alike, and sender and
 * receiver must agree on the value.
 */
package com.rennorex.tcg.mq.cross;

/**
 * 跨服 - 数据的通道类型
 */
public class MqCrossContentType {

    /**
     * The private constructor keeps this a constant holder that cannot be instantiated.
     */
    private MqCrossContentType() {
    }

    public static final String FARM_LEARN_FROM_TARGET_REQ = "farm-learn-from-tar-req";

    public static final String FARM_LEARN_FROM_EXE = "farm-learn-from-exe";

    public static final String MASTER_DETAIL_REQ = "master-detail-req";

    public static final String MASTER_DETAIL_NOTICE = "master-detail-notice";

    public static final String CHAT_PUBLIC_REQ = "chat-public-req";

    /**
     * Sent as chat-cw-public-req, so the value does not contain the words camp or chat twice as
     * the name does.
     */
    public static final String CHAT_CW_CAMP_CHAT_REQ = "chat-cw-public-req";

    public static final String DT_SYNC_RWD = "dt-sync-rwd";

    public static final String DT_SYNC_ALL = "dt-sync-all";

    public static final String DT_SYNC_ITEM = "dt-sync-item";

    public static final String DT_SYNC_ALL_REQ = "dt-sync-all-req";

    public static final String DT_ROB_RESULT = "dt-rob-result";

    public static final String DT_SETTLE_PERIOD = "dt-settle-period";

    public static final String RANK_CROSS_CONSUME = "rank-cross-consume";

    public static final String CROSS_PVP_SCORE_CHANGE = "cross-pvp-score-change";

    public static final String CROSS_PVP_VIDEO = "cross-pvp-video";
    public static final String CROSS_PVP_RECORD = "cross-pvp-record";

    public static final String GUILD_WAR_SIGN_UP = "guild-war-sign-up";

    public static final String GUILD_WAR_MATCH = "guild-war-match";

    /**
     * The value uses underscores and ends in resp, unlike its hyphenated neighbours; publishers
     * and the consumer must use this exact string.
     */
    public static final String GUILD_WAR_SIDE_UPDATE = "guild_war_side_resp";

    public static final String LING_XIAO_DATA = "ling-xiao-data";

    public static final String LING_XIAO_DATA_REQ = "ling-xiao-data-req";

    public static final String LING_XIAO_PT_DATA = "ling-xiao-pt-data";

    public static final String LING_XIAO_RECORD = "ling-xiao-record";

    public static final String CROSS_GRADE_CHALLENGE_RESULT = "cross-grade-challenge-result";

    public static final String CROSS_GRADE_SIX_GOD = "cross-grade-six-god";

    public static final String CW_SYNC_ALL_REQ = "cw-sync-all-req";

    public static final String CW_SYNC_ALL_RESP = "cw-sync-all-resp";

    /**
     * The value is cw-sync-part, without the resp suffix that the constant name carries.
     */
    public static final String CW_SYNC_PART_RESP = "cw-sync-part";

    public static final String CW_RESET_MASTER = "cw-reset-master";

    public static final String CW_PT_REQ = "cw-pt-req";

    public static final String CW_PT_RESP = "cw-pt-resp";

    public static final String GC_SYNC_ALL_REQ = "gc-sync-all-req";

    public static final String GC_SYNC_ALL_RESP = "gc-sync-all-resp";

    public static final String GC_SYNC_TEAM_UPDATE = "gc-sync-team-update";

}
