/*
 * Holds the limits and constant codes for the cross-server grade contest: replay caps and
 * retention, star thresholds, buffer score limits, the start time, reward mail ids and reward
 * counts. The non-final static fields stay at Java defaults (zero) until initialize runs, so it
 * must be called before any code reads them. The final constants need no setup. initialize fills
 * each field from GDParamTool by a numeric parameter id, and each read is paired with a literal
 * value.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.mix.grade.CrossGradeHelper;

@ApiClass(note = "跨服段位赛")
public class GDCrossGrade {

    @ApiField(note = "大神风采最大条数")
    public static int GOD_RECORD_NUM_MAX;

    @ApiField(note = "大神风采保存天数")
    public static int GOD_RECORD_KEEP_DAY;

    @ApiField(note = "玩家录像条数上限")
    public static int MASTER_RECORD_NUM_MAX;

    @ApiField(note = "玩家录像保存天数")
    public static int MASTER_RECORD_KEEP_DAY;

    @ApiField(note = "【跨服段位赛】挑战失败不扣星级上限")
    public static int KEEP_STAR_MAX;

    @ApiField(note = "【跨服段位赛】缓冲积分上限")
    public static int BUFFER_SCORE_MAX;

    @ApiField(note = "【跨服段位赛】开启时间")
    public static long START_TIME;

    @ApiField(note = "【跨服段位赛】王者段位星级下限")
    public static long KING_GRADE_STAR_MIN;

    @ApiField(note = "【跨服段位赛】大神风采星级下限")
    public static long GOD_GRADE_STAR_MIN;

    @ApiField(note = "【跨服段位赛】段位结算奖励邮件ID")
    public static int SETTLE_REWARD_MAIL_ID;

    @ApiField(note = "【跨服段位赛】天极榜奖励邮件ID")
    public static int GOD_REWARD_MAIL_ID;

    @ApiField(note = "【跨服段位赛】抵扣掉星的缓冲积分数")
    public static int BUFFER_SCORE_PREVENT;

    @ApiField(note = "【跨服段位赛】常规赛奖励个数")
    public static int COMMON_REWARD_NUM;

    @ApiField(note = "【跨服段位赛】王者赛奖励个数")
    public static int KING_REWARD_NUM;

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //	常量定义区
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    @ApiField(note = "常规赛类型")
    public static final int TYPE_COMMON = 1;

    /**
     * TYPE_COMMON and TYPE_KING reuse the values 1 and 2, as do the mark and record type constants
     * below, so a bare int does not say which family it belongs to. Compare it only against
     * constants from its own group.
     */
    @ApiField(note = "王者赛类型")
    public static final int TYPE_KING = 2;

    /**
     * 战绩类型-当前赛季
     */
    @ApiField(note = "战绩类型-当前赛季")
    public static final int MARK_TYPE_PRESENT = 2;

    /**
     * 战绩类型-总赛季
     */
    @ApiField(note = "战绩类型-总赛季")
    public static final int MARK_TYPE_TOTAL = 1;
    /**
     * 录像类型-个人
     */
    @ApiField(note = "录像类型-个人")
    public static final int RECORD_TYPE_PERSONAL = 1;
    /**
     * 录像类型-大神风采
     */
    @ApiField(note = "录像类型-大神风采")
    public static final int RECORD_TYPE_CROSS = 2;

    /**
     * Each read is independent of the others, so their order does not matter. Calling initialize
     * again re-reads every field and overwrites the earlier values.
     */
    public static void initialize() {

        GOD_RECORD_NUM_MAX = GDParamTool.getInt(130007, 15);

        GOD_RECORD_KEEP_DAY = GDParamTool.getInt(130009, 3);

        MASTER_RECORD_NUM_MAX = GDParamTool.getInt(130006, 15);

        MASTER_RECORD_KEEP_DAY = GDParamTool.getInt(130008, 3);

        KEEP_STAR_MAX = GDParamTool.getInt(130001, 28);

        BUFFER_SCORE_MAX = GDParamTool.getInt(130004, 1000);

        // KING_GRADE_STAR_MIN and GOD_GRADE_STAR_MIN are long fields filled from getInt, so the
        // int result is widened. With the literals 68 and 28, the king threshold sits above the
        // god one.
        KING_GRADE_STAR_MIN = GDParamTool.getInt(130002, 68);
        GOD_GRADE_STAR_MIN = GDParamTool.getInt(130003, 28);
        // START_TIME takes whatever millisecond value CrossGradeHelper.dateStrToMillis returns for
        // the configured string, whose literal gives a date and a time down to seconds. A string
        // in another layout depends on how that helper parses it.
        START_TIME = CrossGradeHelper.dateStrToMillis(GDParamTool.getString(130005, "2020-10-16 00:00:00"));

        SETTLE_REWARD_MAIL_ID = GDParamTool.getInt(130010, 92001);

        GOD_REWARD_MAIL_ID = GDParamTool.getInt(130011, 92002);

        BUFFER_SCORE_PREVENT = GDParamTool.getInt(130012, 500);

        COMMON_REWARD_NUM = GDParamTool.getInt(130013, 2);

        KING_REWARD_NUM = GDParamTool.getInt(130014, 3);
    }

}
