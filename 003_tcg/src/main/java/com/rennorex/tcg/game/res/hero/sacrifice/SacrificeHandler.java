/*
 * Turns heroes or hero fragments into rewards. heroSacrifice checks every requested hero first,
 * then computes the return and removes the heroes through one batched send. It then updates action
 * history, stats and yoke state. fragmentSacrifice pairs a fragment cost with its scaled reward
 * and hands both to the mall's basicBuy. It shows the reward dialog only on success. A failed
 * check in either path shows a localized notice and returns before any state changes.
 */
package com.rennorex.tcg.game.res.hero.sacrifice;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MsgSending;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.item.FragmentRow;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.item.hero.HeroReturn;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;

import java.util.ArrayList;
import java.util.List;

public class SacrificeHandler {


    public void initialize() {
    }

    public void heroSacrifice(MasterPO master, List<String> ids) {
        // A null or empty list stops here with a notice, before any hero lookup.
        if (ids == null || ids.size() == 0) {
            Game.common.notice.message(master, LangUtil.tts(80501, "请选择需要献祭的英雄"));
            return;
        }
        List<HeroPO> heroPOList = new ArrayList<>();
        for (String _idHex : ids) {
            HeroPO hero = master.heros.getItem(_idHex);
            // Any missing, locked or repeated hero aborts the whole request, so nothing is removed
            // unless every id passes. With ids [a, a], the check fails on the second a.
            if (hero == null || hero.lock.locked() || heroPOList.contains(hero)) {
                Game.common.notice.message(master
                        , LangUtil.tts(80502, "献祭英雄不存在或者已被锁定"));
                return;
            }
            heroPOList.add(hero);
        }

        // The return is computed while the heroes still exist, before the removals below.
        HeroReturn.calReturn(master, heroPOList, HeroReturn.sacrificeOpt());
        // Collects every removal so that all the changes go out in one send.
        MsgSending sending = new MsgSending();
        for (String _idHex : ids) {
            master.heros.removeItem(_idHex, sending);
        }
        sending.send(master, false);
        // ids.size() equals the number of heroes removed, because repeats were rejected above.
        master.history.action.heroSacrificeNum( ids.size() );

        SA.stat.participate.record(master, GDFunc.HERO_SACRIFICE);//埋点
        master.yoke.updateAndNotify();
    }

    public void fragmentSacrifice(MasterPO master, int id, int num){
        // A zero or negative count is refused before any cost or reward is built.
        if(num<=0) {
            Game.common.notice.message(master
                    , LangUtil.tts(80503, "至少选择一个碎片"));
            return;
        }
        MixRes consume = new MixRes();
        // 4: fragment item type
        consume.addItem( new MixResItem((byte) 4, id, num) );
        MixRes reward = new MixRes();
        FragmentRow row = Game.config.item.fragment.get(id);
        // Scales the configured reward for one fragment by num. A row giving 10 of a resource with
        // num 3 yields 30.
        reward.addList( row.reward.copy().multiply(num) );

        EcResult r = Game.res.mall.basicBuy(master, consume, reward);
        // On failure only the error message is shown, with no reward dialog and no stat record.
        if( !r.ok() ){
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }else{
            Game.common.notice.dialogReward(master, reward);
        }
        SA.stat.participate.record(master, GDFunc.HERO_SACRIFICE);//埋点

    }

}
