/*
 * Holds one star chart upgrade level. parse copies the level, the click counts, two per-click cost
 * columns and four per-job attribute strings. decode then builds the consume MixRes from the costs
 * and one FightAttr per job. getAttrByJob hands back those decoded attributes, so it gives useful
 * results only after decode has run.
 */
package com.rennorex.tcg.game.config.res.star.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.config.d.GDHero;
import com.rennorex.tcg.game.config.d.GDMaze;

@ApiClass(note = "星宿图升级")
public class StarChartLevelRow extends ERow {
    @ApiField(note = "星宿等级")
    public int level;
    @ApiField(note = "点击次数")
    public int lightTime;
    @ApiField(note = "升级时其他职业的最低点击次数要求")
    public int lightMin;
    @ApiField(note = "单次点亮金币消耗", description = "")
    public int M0;
    @ApiField(note = "单次点亮迷雾之尘消耗", description = "")
    public int itemNum;
    @ApiField(note = "战士属性")
    private String j1AttrStr;
    @ApiField(note = "法师属性")
    private String j2AttrStr;
    @ApiField(note = "坦克属性")
    private String j3AttrStr;
    @ApiField(note = "辅助属性")
    private String j4AttrStr;
    public MixRes consume;
    private FightAttr j1Attr;
    private FightAttr j2Attr;
    private FightAttr j3Attr;
    private FightAttr j4Attr;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        this.level = xr.getInteger("星宿等级", 0);
        this.lightTime = xr.getInteger("点击次数", 0);
        this.lightMin = xr.getInteger("升级时其他职业的最低点击次数要求", 0);
        this.M0 = xr.getInteger("单次点亮金币消耗", 0);
        this.itemNum = xr.getInteger("单次点亮迷雾之尘消耗", 0);
        this.j1AttrStr = xr.getString("战士属性");
        this.j2AttrStr = xr.getString("法师属性");
        this.j3AttrStr = xr.getString("坦克属性");
        this.j4AttrStr = xr.getString("辅助属性");
    }

    /**
     * For jobs J1 to J4 this returns the shared decoded FightAttr, which is null before decode.
     * Any other job byte gets a fresh empty FightAttr, so changes to that result are not kept.
     */
    public FightAttr getAttrByJob(byte job) {
        switch (job) {
            case GDHero.Job.J1:
                return j1Attr;
            case GDHero.Job.J2:
                return j2Attr;
            case GDHero.Job.J3:
                return j3Attr;
            case GDHero.Job.J4:
                return j4Attr;
            default:
                return new FightAttr();
        }
    }

    @Override
    public void decode() {
        this.consume = new MixRes();
        // A zero or negative cost adds no item, so a level with both costs at 0 gets an empty
        // consume. For example, M0 = 50 and itemNum = 0 give a consume with one type-0 item of
        // count 50.
        if (M0 > 0) {
            this.consume.addItem(new MixResItem((byte) 0, 0, M0));
        }
        if (itemNum > 0) {
            // 迷雾之尘
            this.consume.addItem(new MixResItem((byte) 3, GDMaze.StarChart.DUST_TID, itemNum));
        }

        // Each FightAttr is built from its string even when the cell is blank; there is no blank
        // check like the one in the login reward row.
        j1Attr = new FightAttr(j1AttrStr);
        j2Attr = new FightAttr(j2AttrStr);
        j3Attr = new FightAttr(j3AttrStr);
        j4Attr = new FightAttr(j4AttrStr);
    }
}
