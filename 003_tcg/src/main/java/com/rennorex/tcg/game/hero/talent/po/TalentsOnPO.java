/*
 * Keeps the list of talents placed on one hero and handles learning, upgrading and forgetting
 * them. Each change is checked against the hero's star level and the talent config. The cost is
 * charged to the hero's owner, the list is updated, and the owner's power is recomputed. Results
 * come back as EcResult, so the message handlers can show the failure text or send the updated
 * item. initialize must run first, because it supplies the parent hero and ensures the list is not
 * null.
 */
package com.rennorex.tcg.game.hero.talent.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.StdPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.d.GDTalent;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.config.hero.HeroTalentRow;
import com.rennorex.tcg.game.hero.talent.TalentsOnPAP;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.util.base.ListTools;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "英雄身上的天赋数据")
public class TalentsOnPO extends StdPO<HeroPO> {

    @ApiField(note = "天赋列表", valueClass = TalentItemPO.class)
    @MongoMark(elementClass = TalentItemPO.class)
    public List<TalentItemPO> list;

    @Override
    public void initialize(HeroPO parent) {
        super.initialize(parent);
        // A document loaded without talents has a null list; this keeps every loop in this class
        // from hitting null.
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
    }

    @JsonIgnore
    public TalentItemPO getTalentByPos(int pos){
        for(TalentItemPO item : list){
            if(item.pos == pos){
                return item;
            }
        }
        return null;
    }

    @JsonIgnore
    public TalentsOnPAP getPAP(){
        return new TalentsOnPAP(this);
    }

    @JsonIgnore
    private TalentItemPO getItem(String talentIdHex) {
        for (TalentItemPO item : this.list) {
            if (StringUtils.equals(talentIdHex, item._idHex)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Shared first step for upgrade and forget. It fails with a separate message when the talent
     * is not on this hero or when its template is missing, so callers can use getTpl on the
     * returned item without checking for null.
     */
    private EcResult<TalentItemPO> getItemResult(String talentIdHex) {
        EcResult<TalentItemPO> r = new EcResult<>();
        TalentItemPO item = getItem(talentIdHex);
        if (item == null) {
            return r.fail(LangUtil.tts(80394, "你还没有该天赋"));
        }

        HeroTalentRow tpl = item.getTpl();
        if (tpl == null) {
            return r.fail(LangUtil.tts(80397, "天赋模板配置不存在"));
        }

        r.setData(item);
        return r.success();
    }

    public EcResult<TalentItemPO> addItem(int talentTid, int pos) {
        EcResult<TalentItemPO> r = new EcResult<>();

        // Slot checks come before any config lookup or charge, so a rejected request costs the
        // player nothing.
        boolean avaible = GDTalent.POS.checkPos(pos);
        if (!avaible) {
            return r.fail(LangUtil.tts(80346, "栏位不存在"));
        }

        TalentItemPO talent = getTalentByPos(pos);
        if(talent != null){
            return r.fail(LangUtil.tts(80399, "该栏位已经有天赋"));
        }

        // Slots unlock by hero star: if getStarRequiredByPos returns 3 for this slot and the hero
        // template's star is 2, then 2 < 3 and the learn is refused.
        if(this.parent.getTpl().star < GDTalent.getStarRequiredByPos(pos)){
            return r.fail(LangUtil.tts(80402, "栏位未解锁"));
        }

        HeroTalentRow tpl = Game.config.hero.talent.get(talentTid);
        if (tpl == null) {
            return r.fail(LangUtil.tts(80397, "天赋模板配置不存在"));
        }

        // Refuses a second talent sharing this template's protoId, whatever its level; existing
        // items whose own template is missing are skipped.
        for(TalentItemPO itemPO : list){
            if(itemPO.getTpl() != null && itemPO.getTpl().protoId == tpl.protoId){
                return r.fail(LangUtil.tts(80406, "不可领悟同一种天赋"));
            }
        }

        // The cost is taken before the item is created. If it fails, the lacking resource carried
        // in cost_r's data is shown as a tip and the list is unchanged.
        EcResult<MixResItem> cost_r = tpl.cost.consume(this.parent.owner, null);
        if (!cost_r.ok()) {
            Game.common.notice.tipResItem(this.parent.owner, cost_r.getData());
            return r.fail(cost_r.getErrormsg());
        }

        // The constructor generates the item's id; pos is set afterwards, and the item is added to
        // the list only after payment succeeded.
        TalentItemPO item = new TalentItemPO(talentTid);
        item.pos = pos;
        this.list.add(item);
        r.setData(item);
        // The owner's power is recomputed after every list change; upgradeItem and forgetItem make
        // the same call.
        this.parent.owner.power.updatePower(1001);


        return r.success();
    }

    public EcResult<TalentItemPO> upgradeItem(String talentIdHex) {
        EcResult<TalentItemPO> r = getItemResult(talentIdHex);
        if (!r.ok()) {
            return r;
        }

        TalentItemPO item = r.getData();
        // top marks the last template in the chain; nextId is followed only when it is false.
        if (item.getTpl().top) {
            return r.fail(LangUtil.tts(80410, "已经升到最高级"));
        }

        HeroTalentRow nextTpl = Game.config.hero.talent.get(item.getTpl().nextId);
        if (nextTpl == null) {
            return r.fail(LangUtil.tts(80397, "天赋模板配置不存在"));
        }

        // The price charged is the next template's cost, not the current one's.
        EcResult<MixResItem> cost_r = nextTpl.cost.consume(this.parent.owner, null);
        if (!cost_r.ok()) {
            Game.common.notice.tipResItem(this.parent.owner, cost_r.getData());
            return r.fail(cost_r.getErrormsg());
        }

        // Upgrading replaces tid in place and keeps the item's id and pos, so the client updates
        // the same entry.
        item.tid = nextTpl.id;
        r.setData(item);
        this.parent.owner.power.updatePower(1001);

        return r.success();
    }

    public EcResult forgetItem(String talentIdHex) {

        EcResult<TalentItemPO> r = getItemResult(talentIdHex);
        if (!r.ok()) {
            return r;
        }

        TalentItemPO item = r.getData();

        // The fee is a single MixResItem built with the template's forget_m1 value. It is charged
        // first, and if the charge fails a tip is shown and the method stops before anything is
        // granted.
        MixRes consume = new MixRes();
        consume.addItem(new MixResItem((byte) 0, 1, item.getTpl().forget_m1));
        EcResult<MixResItem> r_m1 = consume.consume(this.parent.owner, null);
        if(!r_m1.ok()){
            Game.common.notice.tipResItem(this.parent.owner, r_m1.getData());
            return r.fail(r_m1.getErrormsg());
        }

        // If granting the template's back reward fails, the fee just taken is returned through
        // consume.add, the reward's failure result is returned, and the talent stays on the hero.
        EcResult r_reward = item.getTpl().back.add(this.parent.owner);
        if(!r_reward.ok()){
            consume.add(this.parent.owner);
            return r_reward;
        }else{
            Game.common.notice.dialogReward(this.parent.owner, item.getTpl().back);
        }

        // The item is removed only after both the fee and the reward have gone through. Removal
        // uses the hex id, the same key getItem matched.
        ListTools.removeByIdHex(list, talentIdHex);
        this.parent.owner.power.updatePower(1001);

        return r.success();
    }

    @JsonIgnore
    public List<HeroSkillRow> getSkillList(){
        List<HeroSkillRow> skrList = new ArrayList<>();
        HeroSkillRow skr;
        for(TalentItemPO item : list){
            HeroTalentRow tpl = Game.config.hero.talent.get(item.tid);
            if(tpl != null && tpl.skillId > 0){
                skr = Game.config.hero.skill.get(tpl.skillId);
                skrList.add(skr);
            }
        }

        return skrList;
    }

    /**
     * The copy shares this object's list instance rather than cloning it, so a change made through
     * either object is seen by both; initialize replaces only a null list.
     */
    public TalentsOnPO copy(){
        TalentsOnPO cp = new TalentsOnPO();
        cp.list = this.list;
        cp.initialize(this.parent);
        return cp;
    }
}
