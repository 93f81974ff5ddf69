/*
 * Stores a snapshot of one hero together with its background, built from a master's data, and
 * stamps it with an expiry one day after creation.
 */
package com.rennorex.tcg.game.item.hero;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.bg.SideHeroBg;

import java.util.Date;

@ApiClass(note = "英雄展示")
public class HeroDisplay extends MongoPO {
    /**
     * Holds the name of the field that stores the expiry time.
     */
    public static final String AUTO_DELETE_FIELD = "expiredDate";

    @ApiField(note = "英雄")
    @MongoMark
    public HeroPO po;

    @ApiField(note = "背景")
    @MongoMark
    public SideHeroBg bg;

    @ApiField(note = "过期时间")
    @MongoMark
    public Date expiredDate;

    public HeroDisplay() {
        super();
    }

    public HeroDisplay(MasterPO master, String heroIdHex) {
        // 一天后过期
        this.expiredDate = new Date(System.currentTimeMillis() + 86400000L);
        // With a null master only the expiry is set, and both po and bg stay null.
        if (master != null) {
            this.po = master.heros.getItem(heroIdHex);
            this.bg = new SideHeroBg().readFrom(master, this.po);
        }
    }
}
