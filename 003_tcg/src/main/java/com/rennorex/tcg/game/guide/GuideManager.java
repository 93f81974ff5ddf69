/*
 * Sets up a newly created master unless master.cur.sa is set. It gives the master a starter hero
 * chosen by gender, places that hero in a first lineup and sends the lineup to the client. It then
 * sets the starting head icon and avatar from config rows tied to that hero.
 */
package com.rennorex.tcg.game.guide;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.d.GDGuide;
import com.rennorex.tcg.game.config.res.blog.row.AvatarRow;
import com.rennorex.tcg.game.config.res.blog.row.HeadIconRow;
import com.rennorex.tcg.game.fight.msg.PositionUpdateResp;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;

public class GuideManager extends StdModule {

    /**
     * 当新建角色的时候
     */
    public void onMasterCreated(MasterPO master) {

        if (master.cur.sa) return;

        int heroTid;
        byte heroPos;
        // Gender 0 uses the male constants, and any other value uses the female ones.
        if (master.profile.gender == 0) {
            heroTid = GDGuide.GIFT_HERO_TID_ON_MASTER_CREATE_MALE;
            heroPos = GDGuide.GIFT_HERO_POS_ON_MASTER_CREATE_MALE;
        } else {
            heroTid = GDGuide.GIFT_HERO_TID_ON_MASTER_CREATE_FEMALE;
            heroPos = GDGuide.GIFT_HERO_POS_ON_MASTER_CREATE_FEMALE;
        }

        HeroPO hero = new HeroPO(master, heroTid);
        master.heros.addItem(hero, null);


        //初始化一个队伍，直接把送给玩家的英雄进行上阵
        PositionPO position = new PositionPO();
        position.tid = 1;
        position.applyTo = 1001;
        position.addHero(hero._idHex, heroPos);


        master.fight.action.updatePosition(position);
        new PositionUpdateResp(position).send(master);


        //把这个英雄对应的头像直接送给玩家
        HeadIconRow headIconRow = Game.config.blog.headIcon.getRow((byte) 1, hero.getTpl().protoId);
        if (headIconRow != null) {
            master.profile.headIcon = headIconRow.id;
            master.profile.initHeadIcon = headIconRow.id;
        }


        //把这个羁绊半身像形象赠予玩家
        AvatarRow avatarRow = Game.config.blog.avatar.getRow((byte) 1, heroTid);
        if (avatarRow != null) {
            master.profile.avatarId = avatarRow.id;
            master.profile.initAvatarId = avatarRow.id;
        }
    }
}
