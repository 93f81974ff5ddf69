/*
 * Tracks a master's hero sharing: the top-ranked heroes are recorded in lst, and other heroes
 * placed in numbered bag boxes receive a share level through setShareLevel. In the first phase
 * shareLvl comes from the fifth-ranked hero in checkTopHeros. Once enough heroes reach the
 * configured level, secondGradeTest switches to a second phase where shareLvl rises only through
 * paid secondGradeLvlUp steps. onHeroLvlChange and checkAndSend drive the recalculation, and
 * ShareLvlFresh pushes shareLvl to every hero found in a box; unlocking boxes and clearing
 * cooldowns spend resources through MixRes and report a failing item through the notice tip.
 */
package com.rennorex.tcg.game.hero.share;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.heroShare.HeroShareBaseRow;
import com.rennorex.tcg.game.config.heroShare.HeroShareCostRow;
import com.rennorex.tcg.game.hero.share.msg.HeroShareDataResp;
import com.rennorex.tcg.game.hero.share.po.HeroShareBagBoxPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 英雄共享背包
 */

@ApiClass (note = "英雄共享背包 ")
public class HeroSharePO extends MPO {

    // Rebuilt from scratch on each checkTopHeros call; it holds limitHeroCnt hex ids, or every
    // hero when fewer exist.
    @ApiField(note = "最高英雄唯一id列表", valueClass = String.class)
    @MongoMark(elementClass = String.class)
    public List<String> lst;

    @ApiField(note = "共享等级")
    @MongoMark
    public int shareLvl;

    // 0 means the first phase; secondGradeTest sets it to 1, and nothing here sets it back.
    @ApiField(note = "是否开启过二阶段")
    @MongoMark
    public int secondeGrade;

    @ApiField(note = "英雄共享背包", description = "Map<背包位置, 共享的英雄>", keyClass = Integer.class, valueClass = HeroShareBagBoxPO.class)
    @MongoMark(keyClass = Integer.class, elementClass = HeroShareBagBoxPO.class)
    public Map<Integer, HeroShareBagBoxPO> heroShareBag;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Default boxes from base row 1 are created only when no bag exists, so an existing bag,
        // including boxes bought through unLuckBox, is kept as it is.
        if (heroShareBag == null) {
            heroShareBag = new HashMap<>();
            HeroShareBaseRow base = Game.config.heroShare.base.get(1);
             base.defaultBoxs.forEach(boxIdx -> heroShareBag.put(boxIdx, new HeroShareBagBoxPO(boxIdx)));
        }
    }


    public EcResult addHeroShare(String hId, int pos) {
        EcResult rr = new EcResult();
        HeroShareBaseRow row = Game.config.heroShare.base.get(1);
        // Sharing is refused until the top list is full, that is, until checkTopHeros has ranked
        // at least limitHeroCnt heroes.
        if (lst == null || lst.size() < row.limitHeroCnt) return rr.fail(LangUtil.tts(80809, "英雄不足共享等级无法触发！"));
        HeroPO hero = findHero(hId);
        if (hero == null) return rr.fail(LangUtil.tts(80809, "英雄不存在！"));
        // A hero with a nonzero share level counts as already shared, and heroes in the top list
        // cannot be shared at all.
        if (hero.shareLevel > 0 || lst.contains(hId)) return rr.fail(LangUtil.tts(80809, "英雄已在共享中！"));
        if (heroShareBag.containsKey(pos)) {
            HeroShareBagBoxPO box = heroShareBag.get(pos);

            if (box == null) box = new HeroShareBagBoxPO(pos);
            // The box must hold no hero and must not be cooling down; the hero then takes the
            // current shareLvl.
            if (box.pos == pos && box.isBoxEmpty() && !box.isBoxColding()) {
                box.addHero(hId);
                hero.setShareLevel(shareLvl);
            } else return rr.fail(LangUtil.tts(80811, "未添加成功！"));

            return rr.success();
        } else return rr.fail(LangUtil.tts(80810, "位置未解锁！"));
    }

    public EcResult delHeroShare(int pos) {
        EcResult rr = new EcResult();
        if (heroShareBag.containsKey(pos)) {
            HeroShareBagBoxPO box = heroShareBag.get(pos);
            if (box == null) return rr.fail(LangUtil.tts(80812, "共享格子错误！"));
            if (!box.isBoxEmpty()) {
                HeroPO hp =findHero(box.hid);
                if(hp == null)return rr.fail(LangUtil.tts(80812, "英雄不存在！"));
                hp.setShareLevel(0);
                box.cleanBox();
                // The cooldown ends at now plus cleanCD from this position's first-grade cost row,
                // so cleanCD 60000 puts it 60000 ms ahead; without a row it ends at now itself.
                long now = System.currentTimeMillis();
                HeroShareCostRow bcCostRow = Game.config.heroShare.firstGradeCost.getRow(pos);
                now = (bcCostRow == null)?now:now+bcCostRow.cleanCD;
                box.addCD(now);
                return rr.success();
            } else {
                return rr.fail(LangUtil.tts(80813, "取消共享失败！"));
            }
        } else return rr.fail(LangUtil.tts(80812, "格子不存在！"));
    }

    public EcResult unLuckBox(int pos) {
        EcResult rr = new EcResult();
        if (pos <= 0)  return rr.fail(LangUtil.tts(80814, "位置错误！"));
        HeroShareCostRow cost = Game.config.heroShare.firstGradeCost.getRow(pos);
        if (cost == null)  return rr.fail(LangUtil.tts(80814, "位置错误！"));
        // Unlocking buys the box: unlockCost is consumed from a copy of the parsed MixRes, and the
        // box is created only after the payment succeeds.
        if (!heroShareBag.containsKey(pos)) {
            MixRes unlock_consume = new MixRes(cost.unlockCost);
            EcResult<MixResItem> unluck_r = unlock_consume.copy().consume(master, null);
            if (!unluck_r.ok()) {
                Game.common.notice.tipResItem(master, unluck_r.getData());
                return unluck_r;
            }
            heroShareBag.put(pos, new HeroShareBagBoxPO(pos));
            return rr.success();
        } else {
            return rr.fail(LangUtil.tts(80815, "位置已解锁！"));
        }
    }

    public EcResult cleanBoxCD(int pos) {
        EcResult rr = new EcResult();
        if (pos <= 0) return rr.fail(LangUtil.tts(80814, "位置错误！"));
        HeroShareCostRow cost = Game.config.heroShare.firstGradeCost.getRow(pos);
        if (cost == null) return rr.fail(LangUtil.tts(80814, "位置错误！"));
        if (heroShareBag.containsKey(pos)) {
            HeroShareBagBoxPO box = heroShareBag.get(pos);
            if(box == null)return rr.fail(LangUtil.tts(80812, "要清除的位置错误！"));
            if (box.isBoxColding()) {
                MixRes consume = new MixRes(cost.cleanCDCost);
                // Paying cleanCDCost leads to cleanBox, the same call delHeroShare makes before it
                // sets a cooldown; a box that is not cooling down costs nothing and fails.
                EcResult<MixResItem> consume_r = consume.copy().consume(master, null);

                if (!consume_r.ok()) {
                    Game.common.notice.tipResItem(master, consume_r.getData());
                    return consume_r;
                }
                box.cleanBox();
                return rr.success();
            } else return rr.fail(LangUtil.tts(80812, "位置不在cd中！"));
        } else {

            return rr.fail(LangUtil.tts(80812, "错误的共享背包位置！"));
        }
    }

    //二阶段升级
    public EcResult secondGradeLvlUp() {
        EcResult rr = new EcResult();
        // The cap is the smaller of the config maximum and secondStartLvl plus all secondMaxLvls
        // values; a config max of 200, start 100 and values 20 and 30 give 150.
        int maxlvl = Game.config.heroShare.SecondGradeCost.reqMaxLvl();
        maxlvl = Math.min(maxlvl, secondGradeMaxLvlOperation());
           if (shareLvl >= maxlvl)
            return rr.fail(LangUtil.tts(-99999, "已达到当前最高等级！"));

        // The cost is looked up by the current level, before the increment.
        String costStr = Game.config.heroShare.SecondGradeCost.reqLvlUpCost(shareLvl);
        if (StringUtils.isBlank(costStr)) return rr.fail(LangUtil.tts(-99999, "升级出错！"));
        MixRes consume = new MixRes(costStr);
        EcResult<MixResItem> consume_r = consume.copy().consume(master, null);
        if (!consume_r.ok()) {
            Game.common.notice.tipResItem(master, consume_r.getData());
            return consume_r;
        }
        // The level rises only after payment; then every boxed hero takes the new level, and power
        // is recalculated.
        shareLvl++;
        ShareLvlFresh();
        master.power.updatePower(1001);
        return rr.success();
    }


    public void onHeroLvlChange(boolean isSend) {
        if(!Game.config.common.funcEnable.isEnable(master, 2600).ok())return;//功能开了才操作
        if(secondeGrade == 0) {
            secondGradeTest();
            // If the phase has just switched, the call repeats once, and with secondeGrade now 1
            // it skips the top-list rebuild, so the second phase keeps secondStartLvl rather than
            // a level derived from heroes.
            if (secondeGrade == 1) {
                onHeroLvlChange(isSend);
                return;
            }
            checkTopHeros();
        }
        // The second phase arrives here directly and keeps its stored shareLvl; isSend controls
        // only the power update, not the refresh.
        ShareLvlFresh();
        if (isSend) master.power.updatePower(1001);

    }

    public boolean checkTopHeros() {
        HeroShareBaseRow row = Game.config.heroShare.base.get(1);
        int setCnt = row.limitHeroCnt;
        // The list is replaced, not cleared, and the heroes are copied so that sorting leaves
        // master.heros.list in its own order.
        lst = new ArrayList<>();
        List<HeroPO> tmpLst = new ArrayList<>();
            for (HeroPO hp : master.heros.list) {
                tmpLst.add(hp);
            }
        // With fewer heroes than limitHeroCnt, all of them enter the list, shareLvl drops to 0 and
        // the boxes are left untouched; false marks the short list.
        if (master.heros.list.size() < setCnt) { // 英雄列表条数小于设定条数
            sortHeros(tmpLst);
            tmpLst.forEach(h -> {
                h.setShareLevel(0);
                lst.add(h._idHex);
            });
            shareLvl = 0;
            return false;
        } else { // 英雄条数正常
            sortHeros(tmpLst);
            for (int i = 0; i<setCnt; i++) {
                tmpLst.get(i).setShareLevel(0);
                lst.add(tmpLst.get(i)._idHex);
            }
        }
        // shareLvl is the level of the fifth-ranked hero, so sorted levels 90, 85, 80, 80, 75, 70
        // give 75; with fewer than five heroes it is 0 and an error is logged.
        if (tmpLst.size() >= 5) shareLvl = tmpLst.get(4).level;
        else {shareLvl = 0;logger.error("共享英雄排序出错了");}
        // A boxed hero who has climbed into the top list is dropped from its box without a
        // cooldown; its share level was already reset to 0 above.
        heroShareBag.values().forEach(box -> {//已添加进共享背包的英雄  如果进入了最高英雄列表 ，清除出共享位置
            if (lst.contains(box.hid)) {
                box.cleanBox();
            }
        });
        return true;
    }

    public void ShareLvlFresh() {//刷新英雄共享等级
        heroShareBag.values().forEach(box -> {
            HeroPO hp = findHero(box.hid);
            if (hp != null) {
                hp.setShareLevel(shareLvl);
            }
        });
    }

    // Sorts in place, highest first, by level, then grade, then template star, then power, then
    // tid, so two level-50 heroes of equal grade rank by star. The same list object is returned,
    // and each hero is printed to standard output.
    public List<HeroPO> sortHeros(List<HeroPO> lst) {
        lst.sort(new Comparator<HeroPO>() {
            @Override
            public int compare(HeroPO o1, HeroPO o2) {
                if (o1.level < o2.level) return 1;
                else if (o1.level == o2.level) {
                    if (o1.grade < o2.grade) return 1;
                    else if (o1.grade == o2.grade) {
                        if (o1.getTpl().star < o2.getTpl().star) return 1;
                        else if (o1.getTpl().star == o2.getTpl().star) {
                            if(o1.power < o2.power)return 1;
                            else if(o1.power == o2.power){
                                if (o1.tid < o2.tid) return 1;
                                else if (o1.tid == o2.tid) return 0;
                                else return -1;
                             }
                            else return -1;
                        }else return -1;
                    } else return -1;
                } else return -1;
            }
        });
        lst.forEach(heroPO -> {
            System.out.println("英雄排序啊：：：：：：       "+
                                heroPO.level+"   名字："+heroPO.getTpl().name+"    阶数:"+heroPO.grade+
                                 "    星级:"+heroPO.getTpl().star+"    战力:"+heroPO.power+ "    id:"+heroPO.getTpl().id + "    唯一id:"+heroPO._idHex);
        });
        return lst;
    }


    public void secondGradeTest(){
        HeroShareBaseRow row = Game.config.heroShare.base.get(1);
        int tmp = 0;
        for(HeroPO hp:master.heros.list){
            if(hp.level >= row.secondOpenLvl)tmp++;
        }
        // Counts heroes at or above secondOpenLvl; with secondOpenCnt 3, three such heroes switch
        // the phase and set shareLvl to secondStartLvl.
        if(tmp >= row.secondOpenCnt){
            secondeGrade=1;
            shareLvl = row.secondStartLvl;
        }
    }

    public int secondGradeMaxLvlOperation(){
        HeroShareBaseRow row = Game.config.heroShare.base.get(1);
        int destLvl = row.secondStartLvl;
        // The keys of secondMaxLvls are ignored; only the values are added to the start level.
        for(Map.Entry<Integer,Integer> ent:row.secondMaxLvls.entrySet()){
            destLvl += ent.getValue();
        }
        return destLvl;
    }

    // 检测并下发
    public void checkAndSend() {
        // Recalculates without a power update, then sends a HeroShareDataResp built from the
        // master.
        onHeroLvlChange(false);
        new HeroShareDataResp(master).send(master);
    }

    public HeroPO findHero(String hexId){
        // A linear search by hex id; a null or unknown id returns null.
        for(HeroPO h: master.heros.list) if(h._idHex.equals(hexId) ) return h;
        return null;
    }


}
