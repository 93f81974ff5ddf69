/*
 * Describes one hero's sharing setup taken from a spreadsheet row. parse copies raw cells into
 * fields, and decode then turns the two encoded strings into a list of default slots and a
 * level-cap map. decode reads the strings parse stored, so parse must run first.
 */
package com.rennorex.tcg.game.config.heroShare;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.base.StrTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HeroShareBaseRow extends ERow {

    @ApiField(note = "Id")
    public int heroId;

    @ApiField(note = "英雄限制数量")
    public int limitHeroCnt;

    @ApiField(note = "初始解锁格子")
    public String defaultOpen;

    @ApiField(note = "二阶段开启英雄等级")
    public int secondOpenLvl;

    @ApiField(note = "二阶段开启所需英雄数量")
    public int secondOpenCnt;

    @ApiField(note = "二阶段起始等级")
    public int secondStartLvl;

    @ApiField(note = "二阶段等级上限")
    public String secondMaxLvl;


    public List<Integer> defaultBoxs;
    public Map<Integer, Integer> secondMaxLvls;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        this.id = xrw.getInteger("Id", 0);
        // heroId always mirrors id, so a lookup by either one finds the same row.
        this.heroId = this.id;
        this.limitHeroCnt = xrw.getInteger("英雄限制数量", 0);

        this.defaultOpen = xrw.getString("初始解锁格子");
        // Blank cells fall back to 340 for the two levels and 99999 for the required hero count.
        this.secondOpenLvl = xrw.getInteger("二阶段开启英雄等级", 340);
        this.secondOpenCnt = xrw.getInteger("二阶段开启所需英雄数量", 99999);

        this.secondStartLvl = xrw.getInteger("二阶段起始等级", 340);

        this.secondMaxLvl = xrw.getString("二阶段等级上限");

    }

    @Override
    public void decode() {
        // Slots are #-separated, so 1#2#3 gives [1, 2, 3]. A null or blank cell gives an empty
        // list rather than null.
        if (!StringUtils.isBlank(defaultOpen)) {
            defaultBoxs = StrTools.strArr2intList(defaultOpen.split("#"));
        } else {
            defaultBoxs = new ArrayList<>();
        }

        secondMaxLvls = new HashMap<>();
        // Pairs are :-separated and each pair is key#value, so 1#350:2#400 gives {1=350, 2=400}. A
        // segment without exactly two numbers is dropped, and a repeated key keeps the later
        // value.
        if (!StringUtils.isBlank(secondMaxLvl)) {
            String[] str = secondMaxLvl.split(":");
            for (String s : str) {
                List<Integer> ins = StrTools.strArr2intList(s.split("#"));
                if (ins.size() == 2) {
                    secondMaxLvls.put(ins.get(0), ins.get(1));
                }
            }
        }
    }


}
