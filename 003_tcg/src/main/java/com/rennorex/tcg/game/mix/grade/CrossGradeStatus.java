/*
 * Splits one 28-day season into phases, each given by inclusive start and end offsets in
 * milliseconds. getCurrentStatus finds the phase for an offset. getNextStatus moves to the next
 * phase in declaration order and wraps around.
 */
package com.rennorex.tcg.game.mix.grade;

/**
 * 一个赛季的各个阶段, 时间为相对赛季开始的毫秒数
 *
 */
public enum CrossGradeStatus {
    NOT_OPEN(0, 0),
    FIRST_HALF(1, 1206600000L),
    /**
     * The first half ends 3,000,000 ms (50 minutes) before day 14 at 1,209,600,000. The remaining
     * span up to day 14 is its settlement.
     */
    FIRST_HALF_SETTLE(1206600001L, 1209600000L),
    SECOND_HALF(1209600001L, 1814400000L),
    KING_OPEN(1814400001L, 2416200000L),
    /**
     * Ends at 2,419,200,000, one full season, so every offset from 0 up to a season's length falls
     * in some phase.
     */
    SECOND_HALF_SETTLE(2416200001L, 2419200000L);

    private final long startTime;
    private final long endTime;

    CrossGradeStatus(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    //判断赛季持续的时间在哪个阶段中
    public static CrossGradeStatus getCurrentStatus(long seasonContinueTime) {
        for (CrossGradeStatus status : CrossGradeStatus.values()) {
            if (seasonContinueTime >= status.startTime && seasonContinueTime <= status.endTime) {
                return status;
            }
        }

        // Returns null only for offsets outside 0..2,419,200,000, such as negative values.
        return null;
    }

    public static void main(String[] args) {
        System.out.println(1206000001L);
    }

    //获取传入状态的下一个状态
    public static CrossGradeStatus getNextStatus(CrossGradeStatus status) {
        if (status == null)
            return NOT_OPEN;
        if (status.equals(SECOND_HALF_SETTLE)) {
            return FIRST_HALF;
        } else {
            // Depends on declaration order. SECOND_HALF_SETTLE is the last constant and is handled
            // above, so ordinal + 1 stays in range.
            return CrossGradeStatus.values()[status.ordinal() + 1];
        }
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
