/*
 * Collection-item bag for one master. Alongside the usual BagPO hooks it offers two ways to add
 * items with explicit attributes. The first takes caller-given values, or the fixed row's values
 * for fixed templates. The second picks camp, job and hero attribute pools from config by the
 * template's quality, checks each chosen index against its pool, and only then builds the item.
 * Both hand the item to master.collection.addItem and return its result.
 */
package com.rennorex.tcg.game.bag.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.bag.msg.CollectionItem.CollectionItemAddResp;
import com.rennorex.tcg.game.bag.msg.ItemAddResp;
import com.rennorex.tcg.game.base.MsgSending;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.CollectionItem.CollectionCampAttrRow;
import com.rennorex.tcg.game.config.CollectionItem.CollectionFixRow;
import com.rennorex.tcg.game.config.CollectionItem.CollectionItemBaseRow;
import com.rennorex.tcg.game.config.CollectionItem.CollectionJobAttrRow;
import com.rennorex.tcg.game.config.CollectionItem.CollectionRandomHeroRow;
import com.rennorex.tcg.game.config.d.GDBag;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.config.item.IBagItemTpl;
import com.rennorex.tcg.game.item.collectionItem.CollectionItemPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "主角背包 之 藏品")
public class BagCollectionItemPO extends BagPO<CollectionItemPO> {
    @MongoMark(elementClass = CollectionItemPO.class)
    @ApiField(note = "所拥有的藏品[藏品背包]", valueClass = CollectionItemPO.class)
    public List<CollectionItemPO> list;

    @Override
    public List<CollectionItemPO> getList() {
        return list;
    }

    @Override
    public void setList(List<CollectionItemPO> value) {
        list = value;
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Set after super.initialize, so this constant is the capacity once initialization
        // returns.
        this.capacity = GDBag.Capcity.Collection;
    }


    @Override
    public void update() {
        // Adds no work of its own; refresh logic stays in BagPO.
        super.update();

    }

    @Override
    public IBagItemTpl getItemTpl(int templateId) {
        return Game.config.collectionItem.base.get(templateId);
    }

    @Override
    protected byte getItemType() {
        return 13;
    }

    @Override
    protected String toItemName(int tid) {
        CollectionItemBaseRow row = Game.config.collectionItem.base.get(tid);
        if (row != null) {
            return row.name;
        }

        return "藏品" + tid;
    }

    @Override
    protected CollectionItemPO createItem(int tid, int num) {
        // Fixed templates take camp, job, hero and group values from their fix row at level 1;
        // other templates use the short constructor with a count of 1.
        if (Game.config.collectionItem.fixCollections.isFixCollection(tid)) {
            CollectionFixRow fixRow = Game.config.collectionItem.fixCollections.getFixRow(tid);
            return new CollectionItemPO(master, tid, num, fixRow.comp, fixRow.job, 1, fixRow.hero, fixRow.compGroup, fixRow.jobGroup, fixRow.heroGroup);
        } else
            return new CollectionItemPO(master, tid, 1);
    }

    /**
     * Only builds the item with every attribute given; it is not added to the bag.
     */
    public CollectionItemPO createItemWithAllParams(int tid, int num, byte quality, byte camp, byte job, int lvl, int heroId) {
        return new CollectionItemPO(master, tid, num, quality, camp, job, lvl, heroId);
    }

    @Override
    protected ItemAddResp createItemAddMsg() {
        return new CollectionItemAddResp();
    }


    public EcResult addItemSpecialFun(int tid, int num, byte quality, byte camp, byte job, int lvl, int heroPid, MsgSending sending) {
        CollectionItemPO ipo;

        // The fixed row wins over the caller's attributes and sets level 0; otherwise quality,
        // camp, job, level and hero id come from the arguments.
        if (Game.config.collectionItem.fixCollections.isFixCollection(tid)) {
            CollectionFixRow fixRow = Game.config.collectionItem.fixCollections.getFixRow(tid);
            ipo = new CollectionItemPO(master, tid, num, fixRow.comp, fixRow.job, 0, fixRow.hero, fixRow.compGroup, fixRow.jobGroup, fixRow.heroGroup);
        } else
            ipo = new CollectionItemPO(master, tid, num, quality, camp, job, lvl, heroPid);


        return master.collection.addItem(ipo, null);
    }

    public EcResult addItemSpecialFunWithCheck(int tid, int num, byte camp, byte job, int lvl, int heroPid, int campIdx, int jobIdx, int heroIdx) {
        EcResult rr;
        String heroAttrs = "", jobAttrs = "", campAttrs = "";
        String heroRandom = "", campRandom = "", jobRandom = "";
        CollectionItemPO ipo = null;

        // Fixed templates reject chosen attributes outright, before any config lookup.
        if (Game.config.collectionItem.fixCollections.isFixCollection(tid)) {
            return new EcResult().fail(LangUtil.tts(-99999, "固定藏品，无法选择属性！"));
        } else {
            CollectionItemBaseRow baseRow = Game.config.collectionItem.base.get(tid);
            if (baseRow != null) {
                // Start from the caller's camp and job; quality 5 replaces both with the hero
                // template's values.
                byte tmpCamp = camp, tmpJob = job;
                if (baseRow.quality == 5) {
                    // For quality 5, camp, job and all three random pools come from the hero id,
                    // and a missing hero or random-hero row fails the call.
                    HeroBaseRow hero = Game.config.hero.base.getRow(heroPid, 13);
                    if (hero != null) {
                        tmpCamp = hero.camp;
                        tmpJob = hero.job;
                    } else
                        return new EcResult().fail(LangUtil.tts(-99999, "英雄原型错误！"));

                    CollectionRandomHeroRow rHeroRow = Game.config.collectionItem.randowmHeros.getRow(heroPid);
                    if (rHeroRow != null) {
                        heroRandom = rHeroRow.heroExcluattrs;
                        campRandom = rHeroRow.herocampattrs;
                        jobRandom = rHeroRow.herojobattrs;
                    } else
                        return new EcResult().fail(LangUtil.tts(-99999, "英雄属性随机发生错误！"));

                } else {
                    // Below quality 5 the camp pool is looked up by type, quality and camp, and a
                    // job pool exists only above quality 3; at quality 3 or below job is reset to
                    // 0.
                    CollectionCampAttrRow campRow = Game.config.collectionItem.campAttrs.getRow(baseRow.ctype, baseRow.quality, tmpCamp);
                    if (campRow == null)
                        return new EcResult().fail(LangUtil.tts(-99999, "种族属性自选发生错误！"));
                    campRandom = campRow.attrs;

                    if (baseRow.quality > 3) {
                        CollectionJobAttrRow jobRow = Game.config.collectionItem.jobAttrs.getRow(baseRow.ctype, baseRow.quality, tmpJob);
                        if (jobRow == null)
                            return new EcResult().fail(LangUtil.tts(-99999, "职业属性自选发生错误！"));
                        jobRandom = jobRow.attrs;
                    } else
                        tmpJob = 0;
                }

                // Validation runs in a fixed order: camp always, job when quality exceeds 3, hero
                // only at quality 5. Quality 4 thus checks camp and job and leaves heroAttrs
                // empty, while quality 5 checks all three. The first failure is returned as-is.
                rr = CheckOpCampAttr(campRandom, campIdx);
                if (!rr.ok())
                    return rr;
                else
                    campAttrs = (String) rr.getData();

                if (baseRow.quality > 3) {
                    rr = CheckOpCampAttr(jobRandom, jobIdx);
                    if (!rr.ok())
                        return rr;
                    else
                        jobAttrs = (String) rr.getData();
                }

                if (baseRow.quality == 5) {
                    rr = CheckOpCampAttr(heroRandom, heroIdx);
                    if (!rr.ok())
                        return rr;
                    else
                        heroAttrs = (String) rr.getData();
                }

                // Built only after every needed pool check has passed, so the item carries the
                // resolved attribute strings.
                ipo = new CollectionItemPO(master, tid, num, tmpCamp, tmpJob, heroPid, campAttrs, jobAttrs, heroAttrs);
                if (ipo == null)
                    return new EcResult().fail(LangUtil.tts(-99999, "添加失败！"));

            } else
                return new EcResult().fail(LangUtil.tts(-99999, "藏品基础信息错误！"));
        }

        return master.collection.addItem(ipo, null);
    }

    /**
     * Serves the camp, job and hero pools alike: it splits the colon-separated pool into integers,
     * so "3:7" becomes [3, 7], then asks randomAttr whether attr belongs to those groups. A blank
     * answer fails the check; otherwise the answer string is returned as the result's data. A part
     * that is not an integer makes parseInt throw NumberFormatException.
     */
    private EcResult CheckOpCampAttr(String weightStr, int attr) {
        EcResult rr = new EcResult();
        String[] parts = weightStr.split(":");
        List<Integer> wgts = new ArrayList<>();
        for (String s : parts) {
            wgts.add(Integer.parseInt(s));
        }
        String dest = Game.config.collectionItem.randomAttr.CheckAttrInGroups(wgts, attr);
        if (StringUtils.isBlank(dest))
            return rr.fail(LangUtil.tts(-99999, "属性不在相应属性组，自选失败！"));

        rr.setData(dest);
        return rr.success();
    }

}
