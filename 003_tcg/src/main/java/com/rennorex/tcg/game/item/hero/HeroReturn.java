/*
 * Refunds what a list of heroes consumed and strips everything attached to them. calReturn, driven
 * by an Option, adds level, grade, star and talent refunds from the sacrifice config straight to
 * the master. It then takes off equipment, runes, birth charts, fairies, fetters and collection
 * items and collects all of it into one RewardShow. The factory methods give the preset Options
 * for sacrifice, star-up and rebirth.
 */
package com.rennorex.tcg.game.item.hero;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.msg.NoticeDialogResp;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.common.rwd.RewardShow;
import com.rennorex.tcg.game.config.d.GDHero;
import com.rennorex.tcg.game.config.res.hero.sacrifice.row.SacrificeStarRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.List;

@ApiClass(note = "英雄消耗返还处理")
public class HeroReturn {
    private HeroReturn() {}

    /**
     * Refunds are added to the master inside the loop, each with the same add arguments, and the
     * dialog at the end only displays them; a null list fails before anything changes.
     */
    public static EcResult calReturn(MasterPO master, List<HeroPO> list, Option opt) {
        EcResult r = new EcResult();

        RewardShow show = new RewardShow();
        if (list == null) {
            return r.fail(LangUtil.tts(80637, "没有选定英雄"));
        }

        for (HeroPO hero : list) {
            if (opt.level) {
                // The refund row is chosen by the hero's current level, and grade works the same
                // way; it is copied before add so the shared config row is not changed.
                MixRes levelReward = Game.config.sacrifice.level.get(hero.level).reward.copy();
                levelReward.add(master, true, 0);

                show.addTplRwd(levelReward);
            }
            if (opt.grade) {
                MixRes gradeReward = Game.config.sacrifice.grade.get(hero.grade).reward.copy();
                gradeReward.add(master, true, 0);
                show.addTplRwd(gradeReward);
            }
            if (opt.star) {
                // Star refunds use the template's star, not a stored value; a positive vial count
                // adds the vial item of the hero's camp.
                SacrificeStarRow starRow = Game.config.sacrifice.star.get(hero.getTpl().star);
                MixRes starReward = starRow.reward.copy();

                if (starRow.vial > 0) {
                    int itemId = GDHero.Vial.getItemByCamp(hero.getTpl().camp);
                    if (itemId > 0) {
                        starReward.addItem(new MixResItem((byte) 3, itemId, starRow.vial));
                    }
                }
                starReward.add(master, true, 0);

                show.addTplRwd(starReward);
            }
            if (opt.talent) {
                hero.talent.list.forEach(talentItem -> {
                    MixRes talentReward = talentItem.getTpl().back.copy();
                    talentReward.add(master, true, 0);

                    show.addTplRwd(talentReward);
                });
                // Clearing the talent list after refunding keeps the same talents from being
                // refunded twice.
                hero.talent.list.clear();
            }
            // Removing attached gear happens whatever the Option says; fetter removal is the only
            // one whose result is not merged into the display.
            show.merge(hero.equip.offAll());
            show.merge(hero.rune.offAll());
            show.merge(hero.birthChart.offAll());
            show.merge(hero.fairy.offAll());
            hero.fetter.offAll();

            show.merge(hero.collection.offAll());
        }

        // An empty list or a run that returned nothing shows no dialog and still succeeds.
        if (!show.isEmpty()) {
            Game.common.notice.dialog(master, NoticeDialogResp.TYPE_REWARD, LangUtil.tts(80011, "恭喜获得"), 0, show.tplRwd, show.insRwd);
        }

        return r;
    }

    /**
     * Sacrifice refunds all four parts.
     */
    public static Option sacrificeOpt() {
        return new Option();
    }

    /**
     * Star-up refunds everything except the star part.
     */
    public static Option starUpOpt() {
        Option opt = new Option();
        opt.star = false;

        return opt;
    }

    /**
     * Rebirth refunds only level and grade.
     */
    public static Option rebornOpt() {
        Option opt = new Option();
        opt.star = false;
        opt.talent = false;

        return opt;
    }


    /**
     * Each flag switches one refund in calReturn and defaults to true.
     */
    public static class Option {
        public boolean level = true;       // 等级
        public boolean grade = true;       // 阶数
        public boolean star  = true;       // 星级
        public boolean talent = true;      // 天赋
    }
}
