/*
 * Parses a fragment row, then in decode localises its name and builds its sacrifice reward.
 */
package com.rennorex.tcg.game.config.item;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

/**
 * 碎片
 */
public class FragmentRow extends ERow {
    public String name;
    public byte camp;
    public byte star;
    public int cost;
    public int rule;
    public int heroTid;
    private String rewardConfig;

    @ApiField(note = "名称YID")
    public int nameYID;

    @ApiField(note = "估值")
    public double assessValue;

    public MixRes reward;


    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);

        id = xrw.getInteger("碎片ID", 0);
        name = xrw.getString("名称");
        camp = xrw.getByte("阵营", (byte) 0);
        star = xrw.getByte("星级", (byte) 0);
        // Cost and assessValue default to 1 when their cells are empty; the other numbers default
        // to 0.
        cost = xrw.getInteger("消耗数量", 1);
        rule = xrw.getInteger("合成规则", 0);
        heroTid = xrw.getInteger("伙伴ID", 0);
        rewardConfig = xrw.getString("献祭奖励");
        nameYID = xrw.getInteger("名称YID", 0);
        assessValue = xrw.getDouble("估值", 1d);
    }

    /**
     * The id defaults to 0 when its cell is missing, so such rows report false.
     */
    public boolean available() {
        return id > 0;
    }

    @Override
    public void decode() {
        // A zero nameYID keeps the sheet's own name without a lookup.
        if (0 != nameYID) {
            name = LangUtil.tt(nameYID, name);
        }
        // reward is never null after decode; a blank config leaves it as an empty MixRes.
        reward = new MixRes();
        if (!StringUtils.isBlank(rewardConfig)) {
            reward.parse(rewardConfig);
        }
    }

}
