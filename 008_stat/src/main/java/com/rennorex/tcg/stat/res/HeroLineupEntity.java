/*
 * Maps one row of the hero_lineup table through MysqlTable and MysqlColumn. Each row is a role's
 * lineup of up to five heroes, each stored as a template-id and level pair, plus the role's level,
 * server code and update time. Rows are keyed by role id together with lineup type, so a role has
 * at most one row per lineup type. HeroLineupSummaryItem's query reads this table by slot number,
 * joining hero_tid_N to tpl_hero_base and aggregating hero_lv_N, so the column names must keep
 * that numbered pattern.
 */
package com.rennorex.tcg.stat.res;

import com.rennorex.mysql.ColumnType;
import com.rennorex.mysql.KeyType;
import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlTable;

import java.util.Date;

@MysqlTable(table = HeroLineupEntity.TABLE, description = "英雄阵容使用情况统计")
public class HeroLineupEntity {
    /**
     * The summary SQL in HeroLineupSummaryItem writes hero_lineup literally, so changing this
     * constant does not change that query.
     */
    public static final String TABLE = "hero_lineup";

    /**
     * First half of the composite primary key with lineup_type.
     */
    @MysqlColumn(column = "role_id", note = "角色ID", type = ColumnType.VARCHAR, key = KeyType.PRIMARY, description = "对应游戏内的masterIdHex")
    private String roleId;

    /**
     * Second half of the composite primary key; with roleId it identifies one lineup of one role.
     */
    @MysqlColumn(column = "lineup_type", note = "阵容类型", type = ColumnType.VARCHAR, key = KeyType.PRIMARY)
    private String lineupType;

    /**
     * A primitive int, so an unset level maps as 0 rather than null, unlike the hero columns.
     */
    @MysqlColumn(column = "role_level", note = "角色等级", type = ColumnType.INT)
    private int roleLevel;

    /**
     * This is the column that HeroLineupFilter's srvCode is matched against, by exact equality, in
     * the summary query.
     */
    @MysqlColumn(column = "srv_code", note = "所属服务器编码", type = ColumnType.VARCHAR)
    private String srvCode;

    /**
     * The summary query's time filters compare against this column with strict bounds, so a row
     * stamped exactly at a bound is excluded.
     */
    @MysqlColumn(column = "update_time", note = "数据更新时间", type = ColumnType.TIMESTAMP)
    private Date updateTime;

    /**
     * Slot columns are Integer, so an empty slot can stay null. A null template id matches no
     * tpl_hero_base row in the summary's LEFT JOIN, so such rows group under a null pid.
     */
    @MysqlColumn(column = "hero_tid_1", note = "1号英雄模板ID", type = ColumnType.INT)
    private Integer heroTid1;

    /**
     * Pairs with heroTid1; the summary query sums hero_lv_N and takes its max and min for
     * whichever slot N it targets.
     */
    @MysqlColumn(column = "hero_lv_1", note = "1号英雄等级", type = ColumnType.INT)
    private Integer heroLv1;

    @MysqlColumn(column = "hero_tid_2", note = "2号英雄模板ID", type = ColumnType.INT)
    private Integer heroTid2;

    @MysqlColumn(column = "hero_lv_2", note = "2号英雄等级", type = ColumnType.INT)
    private Integer heroLv2;

    @MysqlColumn(column = "hero_tid_3", note = "3号英雄模板ID", type = ColumnType.INT)
    private Integer heroTid3;

    @MysqlColumn(column = "hero_lv_3", note = "3号英雄等级", type = ColumnType.INT)
    private Integer heroLv3;

    @MysqlColumn(column = "hero_tid_4", note = "4号英雄模板ID", type = ColumnType.INT)
    private Integer heroTid4;

    @MysqlColumn(column = "hero_lv_4", note = "4号英雄等级", type = ColumnType.INT)
    private Integer heroLv4;

    @MysqlColumn(column = "hero_tid_5", note = "5号英雄模板ID", type = ColumnType.INT)
    private Integer heroTid5;

    @MysqlColumn(column = "hero_lv_5", note = "5号英雄等级", type = ColumnType.INT)
    private Integer heroLv5;

    /**
     * Lists every mapped field in declaration order, with string fields wrapped in single quotes
     * so leading or trailing spaces stay visible in logs.
     */
    @Override
    public String toString() {
        return "HeroLineupEntity{" +
                "roleId='" + roleId + '\'' +
                ", lineupType='" + lineupType + '\'' +
                ", roleLevel=" + roleLevel +
                ", srvCode='" + srvCode + '\'' +
                ", updateTime=" + updateTime +
                ", heroTid1=" + heroTid1 +
                ", heroLv1=" + heroLv1 +
                ", heroTid2=" + heroTid2 +
                ", heroLv2=" + heroLv2 +
                ", heroTid3=" + heroTid3 +
                ", heroLv3=" + heroLv3 +
                ", heroTid4=" + heroTid4 +
                ", heroLv4=" + heroLv4 +
                ", heroTid5=" + heroTid5 +
                ", heroLv5=" + heroLv5 +
                '}';
    }

    /**
     * Plain accessors with no validation; any value, including null for the Integer fields, is
     * stored as given.
     */
    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getLineupType() {
        return lineupType;
    }

    public void setLineupType(String lineupType) {
        this.lineupType = lineupType;
    }

    /**
     * Returns 0 when never set, since the field is a primitive.
     */
    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getSrvCode() {
        return srvCode;
    }

    public void setSrvCode(String srvCode) {
        this.srvCode = srvCode;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Slots 1 to 5 repeat the same template-id and level accessor pair.
     */
    public Integer getHeroTid1() {
        return heroTid1;
    }

    public void setHeroTid1(Integer heroTid1) {
        this.heroTid1 = heroTid1;
    }

    public Integer getHeroLv1() {
        return heroLv1;
    }

    public void setHeroLv1(Integer heroLv1) {
        this.heroLv1 = heroLv1;
    }

    public Integer getHeroTid2() {
        return heroTid2;
    }

    public void setHeroTid2(Integer heroTid2) {
        this.heroTid2 = heroTid2;
    }

    public Integer getHeroLv2() {
        return heroLv2;
    }

    public void setHeroLv2(Integer heroLv2) {
        this.heroLv2 = heroLv2;
    }

    public Integer getHeroTid3() {
        return heroTid3;
    }

    public void setHeroTid3(Integer heroTid3) {
        this.heroTid3 = heroTid3;
    }

    public Integer getHeroLv3() {
        return heroLv3;
    }

    public void setHeroLv3(Integer heroLv3) {
        this.heroLv3 = heroLv3;
    }

    public Integer getHeroTid4() {
        return heroTid4;
    }

    public void setHeroTid4(Integer heroTid4) {
        this.heroTid4 = heroTid4;
    }

    public Integer getHeroLv4() {
        return heroLv4;
    }

    public void setHeroLv4(Integer heroLv4) {
        this.heroLv4 = heroLv4;
    }

    public Integer getHeroTid5() {
        return heroTid5;
    }

    public void setHeroTid5(Integer heroTid5) {
        this.heroTid5 = heroTid5;
    }

    public Integer getHeroLv5() {
        return heroLv5;
    }

    public void setHeroLv5(Integer heroLv5) {
        this.heroLv5 = heroLv5;
    }
}
