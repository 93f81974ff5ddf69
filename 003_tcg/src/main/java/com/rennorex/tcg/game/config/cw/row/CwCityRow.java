/*
 * Describes one country-war city in two stages. parse copies raw cells, keeping the neighbour,
 * reward and attribute columns as strings. decode then turns those strings into a neighbour-id
 * list, three MixRes rewards and two FightAttr values. decode reads the private strings that parse
 * sets, so it must run after parse.
 */
package com.rennorex.tcg.game.config.cw.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.base.StrTools;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "国战城池")
public class CwCityRow extends ERow {

    @ApiField(note = "城池ID")
    public int cityId;
    @ApiField(note = "城池类型")
    public byte type;
    @ApiField(note = "相邻城池")
    private String nearCityStr;
    @ApiField(note = "整点积分")
    public int hourPoint;
    @ApiField(note = "整点奖励")
    private String hourRwdStr;
    @ApiField(note = "初始防守怪物")
    public int instanceId;
    @ApiField(note = "首次占领积分")
    public int firstPoint;
    @ApiField(note = "战斗胜利奖励")
    private String winRwdStr;
    @ApiField(note = "战斗失败奖励")
    private String loseRwdStr;
    @ApiField(note = "最大容纳人数")
    public int maxNum;
    @ApiField(note = "防守属性")
    private String defendAttrStr;
    @ApiField(note = "孤立无援属性")
    private String isolateAttrStr;
    @ApiField(note = "随机奖励权重")
    public double rwdWeight;
    @ApiField(note = "随机商店权重")
    public double mallWeight;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("城池ID", 0);
        this.cityId = xr.getInteger("城池ID", 0);
        // The city type passes 3 as its fallback and the capacity passes 10; the point fields pass
        // 0.
        this.type = xr.getByte("城池类型", (byte) 3);
        this.nearCityStr = xr.getString("相邻城池");
        this.hourPoint = xr.getInteger("整点积分", 0);
        this.hourRwdStr = xr.getString("整点奖励");
        this.instanceId = xr.getInteger("初始防守怪物", 0);
        this.firstPoint = xr.getInteger("首次占领积分", 0);
        this.winRwdStr = xr.getString("战斗胜利奖励");
        this.loseRwdStr = xr.getString("战斗失败奖励");
        this.maxNum = xr.getInteger("最大容纳人数", 10);
        this.defendAttrStr = xr.getString("防守属性");
        this.isolateAttrStr = xr.getString("孤立无援属性");
        this.rwdWeight = xr.getDouble("随机奖励权重", 0d);
        this.mallWeight = xr.getDouble("随机商店权重", 0d);
    }

    /**
     * Starts as an empty list, so a city with a blank neighbour cell still has a list to iterate.
     */
    public List<Integer> nearCitys = new ArrayList<>();
    public MixRes hourRwd;
    public MixRes winRwd;
    public MixRes loseRwd;
    public FightAttr defendAttr;
    public FightAttr isolateAttr;

    @Override
    public void decode() {
        // A blank neighbour cell leaves the empty list. Otherwise the text is split on '#', so
        // "2#5#7" yields "2", "5" and "7", and StrTools.strArr2intList converts the parts.
        if (StringUtils.isNotBlank(nearCityStr)) {
            this.nearCitys = StrTools.strArr2intList(nearCityStr.split("#"));
        }
        // The rewards and attributes are built even from blank strings; no blank check guards them
        // here, unlike the neighbour list.
        this.hourRwd = new MixRes(hourRwdStr);
        this.winRwd = new MixRes(winRwdStr);
        this.loseRwd = new MixRes(loseRwdStr);
        this.defendAttr = new FightAttr(defendAttrStr);
        this.isolateAttr = new FightAttr(isolateAttrStr);
    }

}
