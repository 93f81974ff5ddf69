/*
 * Base row whose parse reads the id, grade and raw open-cell text, and whose decode turns that
 * text into the defaultBoxs integer list.
 */
package com.rennorex.tcg.game.config.birthChartShare;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.base.StrTools;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BirthChartShareBaseRow extends ERow {
    @ApiField(note = "兽魂id")
    public int bcId;
    @ApiField(note = "阶数")
    public int grade;
    @ApiField(note = "初始解锁格子")
    public String defaultOpen;

    public List<Integer> defaultBoxs;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // The id column fills both the inherited id and bcId, with 0 passed as the fallback.
        this.id = xrw.getInteger("兽魂id", 0);
        this.bcId = this.id;
        this.grade = xrw.getInteger("阶数", 0);
        this.defaultOpen = xrw.getString("初始解锁格子");
    }

    @Override
    public void decode() {
        // Blank text yields an empty list, so defaultBoxs is non-null after decode; otherwise
        // "1#2#5" is split into "1","2","5" for StrTools.strArr2intList.
        if (!StringUtils.isBlank(this.defaultOpen)) {
            this.defaultBoxs = StrTools.strArr2intList(this.defaultOpen.split("#"));
        } else {
            this.defaultBoxs = new ArrayList<>();
        }
    }
}
