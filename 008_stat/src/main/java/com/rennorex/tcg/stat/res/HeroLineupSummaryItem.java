/*
 * Maps one aggregate row of hero lineup usage per hero prototype, and builds the SQL that produces
 * those rows. toSqlOf targets a single lineup slot: it joins that slot's hero_tid column of
 * hero_lineup to tpl_hero_base and applies the optional server and update-time filters from a
 * HeroLineupFilter. It then groups by prototype id, with counts, sums, maximums and minimums. The
 * fields receive those columns through MysqlColumn, and HeroLineupSummary.addItem merges items
 * that share a pid.
 */
package com.rennorex.tcg.stat.res;

import com.rennorex.api.ApiClass;
import com.rennorex.mysql.ColumnType;
import com.rennorex.mysql.MysqlColumn;

import java.math.BigDecimal;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "英雄阵容使用情况汇总")
public class HeroLineupSummaryItem {
    @MysqlColumn(column = "pid", note = "英雄原型ID", type = ColumnType.INT)
    private int pid;

    /**
     * COUNT(*) per group, so it counts joined lineup rows for the slot, not distinct roles.
     */
    @MysqlColumn(column = "num", note = "数量", type = ColumnType.BIGINT)
    private long num;

    /**
     * The Integer and BigDecimal fields can receive null, since SQL SUM, MAX and MIN over only
     * null values return NULL; HeroLineupSummary skips such nulls.
     */
    @MysqlColumn(column = "star_sum", note = "星级合计", type = ColumnType.DECIMAL)
    private BigDecimal starSum;

    @MysqlColumn(column = "star_max", note = "星级最大值", type = ColumnType.INT)
    private Integer starMax;

    @MysqlColumn(column = "star_min", note = "星级最小值", type = ColumnType.INT)
    private Integer starMin;

    @MysqlColumn(column = "lv_sum", note = "等级合计", type = ColumnType.DECIMAL)
    private BigDecimal lvSum;

    @MysqlColumn(column = "lv_max", note = "等级最大值", type = ColumnType.INT)
    private Integer lvMax;

    @MysqlColumn(column = "lv_min", note = "等级最小值", type = ColumnType.INT)
    private Integer lvMin;

    /**
     * i is pasted into column names, so it must be 1 to 5 to match hero_tid_N and hero_lv_N; for
     * example, i = 2 reads hero_tid_2 and hero_lv_2.
     */
    public static String toSqlOf(int i, HeroLineupFilter f) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT pid, MIN(name) AS name, COUNT(*) AS num, ");
        sb.append("SUM(star) AS star_sum, MAX(star) AS star_max, MIN(star) AS star_min, ");
        sb.append("SUM(hero_lv_" + i + ") AS lv_sum, MAX(hero_lv_" + i + ") AS lv_max, MIN(hero_lv_" + i + ") AS lv_min ");
        // LEFT JOIN keeps lineup rows whose slot template has no tpl_hero_base match; those rows
        // group under a null pid.
        sb.append("FROM hero_lineup hl LEFT JOIN tpl_hero_base tpl ON hl.hero_tid_" + i +  " = tpl.tid ");
        // The always-true condition lets each optional filter begin with AND.
        sb.append("WHERE 1 =1 ");
        if (StringUtils.isNotBlank(f.getSrvCode())) {
            // escape backslashes and quotes so the value cannot leave the string literal
            String srvCode = f.getSrvCode().replace("\\", "\\\\").replace("'", "\\'");
            sb.append("AND srv_code = '" + srvCode + "'");
        }
        // The instant is moved to the JVM's default zone and written without an offset; for
        // example, 10:00Z on a UTC+8 host becomes 18:00 local.
        if (f.getUpdateTimeBegin() != null) {
            sb.append(" AND update_time > '" + f.getUpdateTimeBegin().withZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) + "' ");
        }
        if (f.getUpdateTimeEnd() != null) {
            sb.append(" AND update_time < '" + f.getUpdateTimeEnd().withZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) + "' ");
        }
        // Grouping is by the template's pid, so different template ids that share one pid are
        // counted together.
        sb.append("GROUP BY tpl.pid ");
        sb.append("ORDER BY num DESC");
        return sb.toString();
    }

    public String toString() {
        return "HeroLineupSummaryItem{" +
                "pid=" + pid +
                ", num=" + num +
                ", starSum=" + starSum +
                ", starMax=" + starMax +
                ", starMin=" + starMin +
                ", lvSum=" + lvSum +
                ", lvMax=" + lvMax +
                ", lvMin=" + lvMin +
                '}';
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public BigDecimal getStarSum() {
        return starSum;
    }

    public void setStarSum(BigDecimal starSum) {
        this.starSum = starSum;
    }

    public Integer getStarMax() {
        return starMax;
    }

    public void setStarMax(Integer starMax) {
        this.starMax = starMax;
    }

    public Integer getStarMin() {
        return starMin;
    }

    public void setStarMin(Integer starMin) {
        this.starMin = starMin;
    }

    public BigDecimal getLvSum() {
        return lvSum;
    }

    public void setLvSum(BigDecimal lvSum) {
        this.lvSum = lvSum;
    }

    public Integer getLvMax() {
        return lvMax;
    }

    public void setLvMax(Integer lvMax) {
        this.lvMax = lvMax;
    }

    public Integer getLvMin() {
        return lvMin;
    }

    public void setLvMin(Integer lvMin) {
        this.lvMin = lvMin;
    }
}
