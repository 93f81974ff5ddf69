/*
 * Maps one row of the tpl_hero_base table to a hero template through MysqlTable and MysqlColumn
 * annotations. Each field names its column and type, covering template id, prototype id, name and
 * star level.
 */
package com.rennorex.tcg.stat.tpl;

import com.rennorex.mysql.ColumnType;
import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlTable;

@MysqlTable(table = "tpl_hero_base", note = "统计库内置英雄基础模板数据")
public class TplHeroBaseEntity {

    /**
     * Template id stored as an INT column; as a primitive it reads 0 until set.
     */
    @MysqlColumn(column = "tid", note = "模板ID", type = ColumnType.INT)
    private int tid;

    /**
     * Prototype id, the kind of key that TplHeroBaseReader.getHeroNameByPid takes.
     */
    @MysqlColumn(column = "pid", note = "原型ID", type = ColumnType.INT)
    private int pid;

    @MysqlColumn(column = "name", note = "名字", type = ColumnType.VARCHAR)
    private String name;

    /**
     * Star level as an INT; like tid and pid it defaults to 0 when the setter is never called.
     */
    @MysqlColumn(column = "star", note = "星级", type = ColumnType.INT)
    private int star;

    @Override
    public String toString() {
        return "TplHeroBaseEntity{" +
                "tid=" + tid +
                ", pid=" + pid +
                ", name='" + name + '\'' +
                ", star=" + star +
                '}';
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
