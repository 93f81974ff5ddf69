/*
 * Keeps a master's running log of entries and a persisted valuation figure. initialize must run
 * before log, because it creates the list when it is null and trims it to a cap of 30.
 * calcAssessValue recomputes the valuation from the master's wallet and heroes, and stores the
 * result in assessValue.
 */
package com.rennorex.tcg.game.master.po.log;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.base.ListTools;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note="主角日志")
public class LogPO extends MPO {
    @ApiField(note="日志条目" ,valueClass = LogItemPO.class)
    @MongoMark(elementClass = LogItemPO.class)
    public List<LogItemPO> itemList;

    @ApiField(note = "角色估值")
    @MongoMark
    public double assessValue;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        // Trimming happens only here, so entries that log adds later are not capped until the next
        // initialize.
        itemList = ListTools.trimMaxKeepTail(itemList , 30);
    }

    /**
     * Appends a new entry to the end of itemList. It throws if itemList is still null because
     * initialize has not run.
     */
    public void log(String title , String content){
        var item = new LogItemPO();
        item.title = title;
        item.content = content;
        item.time = System.currentTimeMillis();
        itemList.add(item);
    }


    /**
     * Weights m0 by 1, m1 by 5.2 and heroExp by 0.05, then adds 102 per template star and 1.2 per
     * level for every hero.
     */
    public double calcAssessValue(){
        // sum is a double, so every += keeps the fraction of each term.
        // For example, 30 heroExp gives 0.05 * 30 = 1.5, which adds 1.5.
        double sum = 0;
        sum += 1.0 * master.wallet.m0;
        sum += 5.2 * master.wallet.m1;
        sum += 0.05 * master.wallet.heroExp;
        for (HeroPO hero : master.heros.getList()) {
            // A hero with star 3 at level 10 adds 306 + 12 = 318.
            sum += 102.0 *hero.getTpl().star + 1.2 * hero.level;
        }
        assessValue = sum;
        return assessValue;
    }
}
