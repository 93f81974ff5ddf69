/*
 * Holds three values that parse reads from a config string. handle then applies only the stored
 * hurtAdjust to the given participant in a CtxDetail.
 */
package com.rennorex.tcg.game.config.hero;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.proce.CtxDetail;

public class TarAttachConf {

    public int addNum = 0;
    public int chance = 0;
    public double hurtAdjust = 0D;


    public void parse(String code) {
        // Any key absent from code leaves its field at 0.
        LocationSearch ls = new LocationSearch(code);
        addNum = ls.getInt("数量", 0);
        chance = ls.getInt("概率", 0);
        hurtAdjust = ls.getDouble("受伤调整", 0D);

    }


    public void handle(CtxDetail detail, int pid) {
        detail.setHurtAdjust(pid, hurtAdjust);
    }
}
