/*
 * Static time arithmetic for the 28-day season cycle, measured in milliseconds from a configured
 * start time. Seasons repeat back to back, so the current season's offset is elapsed time modulo
 * the season length. That offset is then mapped to a phase through CrossGradeStatus. Most methods
 * read the system clock, while the overloads that take a timestamp are deterministic.
 */
package com.rennorex.tcg.game.mix.grade;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public class CrossGradeHelper {
    /**
     * Equals 2,419,200,000 ms. The int product 28*24*3600 fits in an int before the final 1000L
     * widens it to long.
     */
    private static final long WHOLE_SEASON_TIME = 28 * 24 * 3600 * 1000L;

    //计算当前赛季
    public static int calcCurrentSeason(long startTime) {
        return calcCurrentSeason(startTime, System.currentTimeMillis());
    }

    /**
     * Returns 0 before the start time and counts seasons from 1. For example, a timestamp 30 days
     * after the start gives 30 days / 28 days = 1, so the result is season 2.
     */
    public static int calcCurrentSeason(long startTime, long timestamp) {
        if (timestamp < startTime)
            return 0;
        long between = timestamp - startTime;
        return (int) (between / WHOLE_SEASON_TIME) + 1;
    }

    //计算当前赛季的开始时间
    public static long calcCurSeasonStartTime(long startTime) {
        long now = System.currentTimeMillis();
        if (now < startTime)
            return startTime;
        long between = now - startTime;
        // The remainder is how far into the current season we are, so subtracting it lands on that
        // season's first millisecond.
        return now - between % WHOLE_SEASON_TIME;
    }

    public static long calcCurSeasonStartTime(long startTime, long timestamp) {
        if (timestamp < startTime)
            return startTime;
        long between = timestamp - startTime;
        return timestamp - between % WHOLE_SEASON_TIME;
    }

    //是否当前赛季上半年  返回true表示上半赛季
    public static boolean isFirstHalfSeason(long startTime) {
        long now = System.currentTimeMillis();
        if (now < startTime)
            return true;
        long between = now - startTime;
        // The comparison uses <= against FIRST_HALF's end, so offset 0 also counts as the first
        // half.
        return between % WHOLE_SEASON_TIME <= CrossGradeStatus.FIRST_HALF.getEndTime();
    }

    //当前赛季持续的毫秒数
    public static long currentSeasonContinueTime(long startTime) {
        // Before the start time, calcCurSeasonStartTime returns startTime itself, so this value is
        // negative.
        return System.currentTimeMillis() - calcCurSeasonStartTime(startTime);
    }

    //王者赛是否开启
    public static boolean isKingChallengeOpen(long startTime) {
        // Also true during SECOND_HALF_SETTLE, since that phase starts after KING_OPEN.
        return currentSeasonContinueTime(startTime) >= CrossGradeStatus.KING_OPEN.getStartTime();
    }

    //当前赛季的状态
    public static CrossGradeStatus currentSeasonStatus(long startTime) {
        long now = System.currentTimeMillis();
        if (now < startTime)
            return CrossGradeStatus.NOT_OPEN;
        return CrossGradeStatus.getCurrentStatus(currentSeasonContinueTime(startTime));
    }

    /**
     * 将 String 转换为 long
     *
     * @param dateStr 必须为 yyyy-MM-dd HH:mm:ss 格式, 否则解析将失败
     * @return 毫秒时间戳
     */
    public static long dateStrToMillis(String dateStr) {
        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime dateTime = LocalDateTime.parse(dateStr, df);
        // The string is read in the server's default time zone, and a string in any other format
        // throws DateTimeParseException.
        return dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * 是否开启跨服重组
     * 每日的23点到第二日的0点, 停止跨服重组
     *
     * @return true: 开启; false: 关闭
     */
    public static boolean isOpen() {
        // Uses the server's local clock, so this is false from 23:00 to 23:59.
        return LocalDateTime.now().getHour() < 23;
    }

}
