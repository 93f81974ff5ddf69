/*
 * Serves player rune actions: decomposing, recasting and saving a recast, forging several runes
 * into one, claiming a melting reward, breaking through, levelling up, and creating a custom rune.
 * Handlers that take a hero id find the rune through getRunePo, either in that hero's slot or in
 * the player's rune bag. Most actions check inputs and costs before removing anything, then pay,
 * change the rune and send a response. Recast results are held in the rune's ReCastTemp until
 * recastSave passes the type to saveTemp. Changes to a hero's rune refresh power with code 1001.
 */
package com.rennorex.tcg.game.hero.rune.handler;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.rankconsume.MyRankConsumePO;
import com.rennorex.tcg.game.base.MsgSending;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.msg.NoticeDialogResp;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.common.rwd.RewardShow;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.config.d.GDRune;
import com.rennorex.tcg.game.config.item.rune.row.CustomRuneItemRow;
import com.rennorex.tcg.game.config.item.rune.row.RuneBaseRow;
import com.rennorex.tcg.game.config.item.rune.row.RuneForgeRow;
import com.rennorex.tcg.game.config.item.rune.row.RuneRecastSkillTypeRow;
import com.rennorex.tcg.game.hero.rune.msg.RuneBreakResp;
import com.rennorex.tcg.game.hero.rune.msg.RuneLevelUpResp;
import com.rennorex.tcg.game.hero.rune.msg.RuneRecastReq;
import com.rennorex.tcg.game.hero.rune.msg.RuneRecastSaveReq;
import com.rennorex.tcg.game.hero.rune.msg.RuneReforgeResp;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.item.rune.ReCastTemp;
import com.rennorex.tcg.game.item.rune.RunePO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.rune.msg.RuneForgeResp;
import com.rennorex.tcg.sa.SA;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "玺印处理")
public class RuneHandler {

    public void initialize() {

    }

    /**
     * 分解玺印
     *
     * @param master     玩家
     * @param runeIdHex  玺印id
     */
    public void decompose(MasterPO master, String runeIdHex) {
        // Looks only in master.runes, not in any hero's slots.
        RunePO rune = master.runes.getItem(runeIdHex);
        if(rune==null){
            Game.common.notice.message(master, GDObj.Type.name(GDObj.Type.RUNE) + "不存在");
            return;
        }
        MixRes reward = rune.getRow().decomposeReward;
        if(reward==null){
            Game.common.notice.message(master, LangUtil.tts(80352, "该玺印不可分解"));
            return;
        }
        // Checks that the reward can be granted before the rune is removed, so a failed grant
        // doesn't cost the player the rune.
        EcResult r = reward.addCheck(master);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        // Removal runs before reward.add, so if it fails nothing has been granted.
        EcResult remove_r = master.runes.removeItem(runeIdHex, null);
        if (!remove_r.ok()) {
            Game.common.notice.message(master, remove_r.getErrormsg());
            return;
        }
        reward.add(master);
        Game.common.notice.dialogReward(master, reward);
    }

    /**
     * 重铸
     *
     * @param master 玩家
     * @param req    请求
     */
    public EcResult reforge(MasterPO master, RuneRecastReq.Req req) {
        EcResult r = new EcResult();

        RunePO rune = getRunePo(master, req.runeIdHex, req.heroIdHex, req.pos);

        if (rune == null) {
            return r.fail(LangUtil.tts(80353, "玺印不存在"));
        }
        RuneBaseRow row = rune.getRow();

        // req.type must be one of the recast types allowed by this rune's config row; the switch
        // below maps it to a consume list.
        if (!row.recastType.contains(req.type)) {
            return r.fail(LangUtil.tts(80354,  "重铸方式有误"));
        }

        // Only affordability is checked here; the lucky item is spent later, only on the
        // skill-recast path and only when the lucky counter is below luckyNum.
        if (req.useLuckyItem) {
            EcResult<MixResItem> luckyItem_r = row.luckyReforgeItemConsume.consumeCheck(master, null);
            if (!luckyItem_r.ok()) {
                Game.common.notice.message(master, luckyItem_r.getErrormsg());
                Game.common.notice.tipResItem(master, luckyItem_r.getData());
                return luckyItem_r;
            }
        }
        int specialSkillType = 0;
        MixRes consume;
        // Each case copies the configured consume, so the ratio scaling below doesn't alter the
        // shared config row.
        switch (req.type) {
            case 0:
                consume = row.recastConsume.copy();
                break;
            case 1:
                consume = row.skillRecastConsume.copy();
                break;
            case 2:
                consume = row.attrRecastConsume.copy();
                break;
            case 3:
                consume = row.levelAttrRecastConsume.copy();
                break;
            case 4:
                // Type 4 picks its cost by the rune's current skill level and passes that row's
                // tid to genSkill as specialSkillType; the other types keep 0.
                RuneRecastSkillTypeRow skillTypeRow = Game.config.rune.recastType.find(rune.buildSkillLevel());
                if(skillTypeRow==null){
                    return r.fail(LangUtil.tts(80354, "重铸方式有误"));
                }
                consume = skillTypeRow.consume.copy();
                specialSkillType = skillTypeRow.tid;
                break;
            default:
                return r.fail("未知的重铸类型!");
        }

        // Starts at 1 and keeps the lowest ratio of the active events, e.g. 0.8 and 0.5 give 0.5.
        // A ratio of 0 or below, or of 1, leaves the cost as configured.
        double ratio = 1;
        if(master.activity.cycle.taskCompetition.funcIds.contains(12011)){
            ratio = Math.min(ratio,GDRune.RUNE_REFORGE_RATIO);
        }
        if(master.activity.cycle.rankConsume.activityId==MyRankConsumePO.ActivityType.GILDING.getActivityId()){
            ratio = Math.min(ratio,GDRune.RUNE_REFORGE_ESSENCE_RATIO);
        }
        if(ratio>0&&ratio<1){
            consume.multiplyDouble(ratio);
        }

        EcResult<MixResItem>  consume_r = consume.consume(master, null);

        if (!consume_r.ok()) {
            Game.common.notice.tipResItem(master, consume_r.getData());
            return consume_r;
        }
        // Counts essence, items of type 3 with RUNE_ESSENCE_ID, in the possibly reduced cost, for
        // the history record.
        long runeEssenceNum = consume.count((byte)3,GDRune.RUNE_ESSENCE_ID);
        if(runeEssenceNum>0){
            master.history.action.runeReforgeEssence(runeEssenceNum);
        }
        // Created on first use; initialize runs on every reforge before the new results are
        // stored.
        if(rune.reCast == null){
            rune.reCast = new ReCastTemp();
        }
        rune.reCast.initialize();
        // For skill recasts with luckyNum above 0: if the counter for luckyRecastTid has reached
        // luckyNum, it is reset to 0 and a lucky roll is made. Otherwise a lucky item gives a
        // lucky roll, and without one the luckyRecastTid counter is advanced and a normal roll is
        // made.
        if (GDRune.RecastType.recastSkill(req.type)) {
            if(row.luckyNum>0) {
                if (master.res.runeRes.get(row.luckyRecastTid) >= row.luckyNum) {
                    master.res.runeRes.map.put(row.luckyRecastTid, 0);
                    rune.reCast.skillIds = rune.genSkill(true, specialSkillType);
                } else if (req.useLuckyItem) {
                    row.luckyReforgeItemConsume.consumeDirect(master, null);
                    rune.reCast.skillIds = rune.genSkill(true,specialSkillType);
                    master.res.runeRes.add(row.tid);
                } else {
                    master.res.runeRes.add(row.luckyRecastTid);
                    rune.reCast.skillIds = rune.genSkill(false,specialSkillType);
                }
            }else{
                rune.reCast.skillIds = rune.genSkill(false,specialSkillType);
            }
             // Sent after every skill recast, since the counters may have changed.
             master.res.runeRes.noticeUpdate();
        }
        // Each check is separate, so a type that matches several of them fills each matching
        // field.
        if (GDRune.RecastType.recastAttr(req.type)) {
            rune.reCast.attrIds = rune.genAttr();
        }
        if (GDRune.RecastType.recastLevelAttr(req.type)) {
            rune.reCast.levelAttrIds = rune.genLevelAttr();
        }

        // The response carries the rune with its pending reCast values; recastSave later calls
        // saveTemp with the chosen type.
        new RuneReforgeResp(rune, req.heroIdHex, req.pos).send(master);
        Game.common.notice.message(master, LangUtil.tts(80355, "重铸成功"));

        master.history.action.runeReforgeTimes(row.taskParam);

        return r.success();
    }

    /**
     * 保存重铸
     * @param master 玩家
     * @param req 请求
     */
    public EcResult recastSave(MasterPO master, RuneRecastSaveReq.Req req){
        EcResult r = new EcResult();
        RunePO rune = getRunePo(master, req.runeIdHex, req.heroIdHex, req.pos);

        if (rune==null) {
            return r.fail(LangUtil.tts(80353, "玺印不存在"));
        }

        // Same allowed-type check as reforge; the type is then passed on to saveTemp.
        if( !rune.getRow().recastType.contains(req.type)){
            return r.fail(LangUtil.tts(80354, "重铸方式有误"));
        }
        rune.saveTemp(req.type);

        new RuneReforgeResp(rune, req.heroIdHex, req.pos).sendNow(master);
        Game.common.notice.message(master, LangUtil.tts(80342, "保存成功"));

        // Power is refreshed only when a hero id was given, i.e. the rune is worn.
        if(req.heroIdHex!=null){
            master.power.updatePower(1001);
        }

        return r.success();
    }

    /**
     * Resolves a rune from the hero's slot pos when heroIdHex is given, else from the bag by id.
     * The slot's rune must also carry runeIdHex, so a mismatched id yields null rather than
     * whatever fills the slot. A missing hero or an empty slot also gives null.
     */
    private RunePO getRunePo(MasterPO master, String runeIdHex, String heroIdHex, Byte pos) {
        if (heroIdHex != null) {
            HeroPO hero = master.heros.getItem(heroIdHex);
            RunePO rune = hero == null ? null : hero.rune.map.get(pos);
            if (rune != null && StringUtils.equals(runeIdHex, rune._idHex)) {
                return rune;
            }
        } else {
            return master.runes.getItem(runeIdHex);
        }
        return null;
    }

    /**
     * 锻造
     *
     * @param master 玩家
     * @param ids    消耗的玺印
     */
    public void forge(MasterPO master, int type, List<String> ids) {
        RuneForgeRow forgeRow = Game.config.rune.forge.get(type);
        if (forgeRow == null) {
            Game.common.notice.message(master, LangUtil.tts(80361, "锻造方式不存在"));
            return;
        }

        // Exactly forgeRow.num runes are needed, e.g. num 3 rejects lists of 2 or 4.
        if (ids == null || ids.size() != forgeRow.num) {
            Game.common.notice.message(master, LangUtil.tts(80363, "请重新选择"));
            return;
        }

        // usedIds rejects a list naming the same rune twice, which would otherwise count one rune
        // several times toward num. Every rune must also have a tid equal to forgeRow.type.
        Set<String> usedIds = new HashSet<>();
        for (String id : ids) {
            RunePO po = master.runes.getItem(id);
            if (po == null || po.tid != forgeRow.type || !usedIds.add(id)) {
                Game.common.notice.message(master, LangUtil.tts(80363, "请重新选择"));
                return;
            }
        }
        // The forge cost is paid and the input runes are removed before the roll, so they are gone
        // on either outcome.
        EcResult r = forgeRow.consume.consume(master, null);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        for (String id : ids) {
            master.runes.removeItem(id, null);
        }

        // Succeeds when the roll in [0,1) is at most successRate, e.g. 0.3 succeeds about 30% of
        // the time and 1 always succeeds.
        if (forgeRow.successRate >= Math.random()) {
            RunePO rune = new RunePO(master, forgeRow.resultType,1);
            master.runes.addItem(rune, null);
            Game.common.notice.message(master, LangUtil.tts(80367, "合成成功"));
            master.history.action.runeCollect(rune.tid,1);
            new RuneForgeResp(rune).sendNow(master);
        } else {
            RuneBaseRow baseRow = Game.config.rune.base.get(forgeRow.type);
            int runeNum = ids.size();
            // On failure each consumed rune adds the base row's meltingNum to the melting total,
            // e.g. meltingNum 10 and 3 runes add 30, which getReward spends later.
            master.res.runeRes.meltingNum += baseRow.meltingNum* runeNum;
            master.res.runeRes.noticeUpdate();

            MixRes reward = new MixRes();
            // Returns a share of each rune's decompose essence. The cast truncates per rune before
            // multiplying by the count, e.g. 25 essence at 0.5 gives 12 per rune and 36 for 3
            // runes.
            int essenceNum = (int)(baseRow.decomposeReward.count((byte)3, GDRune.RUNE_ESSENCE_ID)*GDRune.MELTING_FAIL_RETURN_PROPORTION)*runeNum;
            reward.addItem(new MixResItem((byte)3, GDRune.RUNE_ESSENCE_ID, essenceNum));
            reward.add(master,true,17);
            Game.common.notice.dialogReward(master,reward);
            Game.common.notice.message(master, LangUtil.tts(80369, "合成失败"));
        }
        // Counted for every attempt, success or failure.
        master.history.action.runeComposeTimes(1);
        SA.stat.participate.record(master,2200);
    }

    /**
     * 领取奖励
     *
     * @param master 玩家
     */
    public void getReward(MasterPO master) {
        // Needs MELTING_NUM points and spends exactly that, so leftover points carry over; one
        // call claims one rune even if the total covers several.
        if (master.res.runeRes.meltingNum < GDRune.MELTING_NUM) {
            Game.common.notice.message(master, LangUtil.tts(80370, "兑换奖励所需的熔炼值不足"));
            return;
        }
        RunePO rune = new RunePO(master, GDRune.MELTING_REWARD_TYPE,1);
        master.runes.addItem(rune, null);

        new RuneForgeResp(rune).send(master);
        master.res.runeRes.meltingNum -= GDRune.MELTING_NUM;
        master.res.runeRes.noticeUpdate();
    }

    /**
     * 突破
     *
     * @param master           玩家
     * @param runeIdHex        玺印id
     * @param heroIdHex        英雄
     * @param pos              位置id
     * @param runeList         突破材料，玺印的列表
     * @return                 处理结果
     */
    public EcResult runeBreak(MasterPO master, String runeIdHex, String heroIdHex, byte pos, List<String> runeList) {
        EcResult r = new EcResult();
        // Exactly two material runes are required besides the target.
        if(runeList==null||runeList.size()!=2){
            return r.fail(LangUtil.tts(80375, "突破材料选择有误"));
        }
        RunePO rune = getRunePo(master,runeIdHex,heroIdHex,pos);
        if(rune==null){
            return r.fail(LangUtil.tts(80375, "突破材料选择有误"));
        }

        // beakAvaible only passes runes whose config row tid is 5; it is applied to the target and
        // to each material.
        r = beakAvaible(rune);
        if(!r.ok()){
            return r;
        }

        Set<String> usedIds = new HashSet<>();
        for(String s : runeList){
            RunePO runePO = master.runes.getItem(s);
            // A material may be neither the target itself nor listed twice; a material missing
            // from the bag is caught by beakAvaible's null check.
            if(runePO==rune||!usedIds.add(s)){
                return r.fail(LangUtil.tts(80375, "突破材料选择有误"));
            }
            r = beakAvaible(runePO);
            if(!r.ok()){
                return r;
            }
        }
        // Paid only after every rune has passed its checks, and before the materials are removed.
        EcResult<MixResItem> consume_r = GDRune.BREAK_CONSUME.consume(master,null);
        if(!consume_r.ok()){
            Game.common.notice.tipResItem(master, consume_r.getData());
            return consume_r;
        }

        for(String s : runeList){
            master.runes.removeItem(s, null);
        }
        // After the break the rune becomes config tid 10001, gets a fresh initialized ReCastTemp,
        // and has levelUpAttr applied.
        rune.tid = 10001;
        rune.reCast = new ReCastTemp();
        rune.reCast.initialize();
        rune.levelUpAttr();
        new RuneBreakResp(rune, heroIdHex, pos).sendNow(master);

        if (heroIdHex != null) {
            master.power.updatePower(1001);
        }

        return r.success();
    }

    /**
     * Fails with the same not-found message for a null rune, a rune without a config row, or a row
     * tid other than 5.
     */
    private EcResult beakAvaible(RunePO rune){
        EcResult r = new EcResult();
        if(rune==null){
            return r.fail(LangUtil.tts(80353, "玺印不存在"));
        }
        if(rune.getRow()==null){
            return r.fail(LangUtil.tts(80353, "玺印不存在"));
        }
        if(rune.getRow().tid!=5){
            return r.fail(LangUtil.tts(80353, "玺印不存在"));
        }
        return r.success();
    }

    /**
     * 强化
     *
     * @param master           玩家
     * @param runeIdHex        玺印id
     * @param heroIdHex        英雄
     * @param pos              位置id
     * @param consumeList      消耗的材料
     * @param consume          消耗的经验玺印
     * @return                 处理结果
     */
    public EcResult runeLevelUp(MasterPO master, String runeIdHex, String heroIdHex, byte pos, List<String> consumeList,MixRes consume ) {
        EcResult r = new EcResult();
        RunePO rune = getRunePo(master,runeIdHex,heroIdHex,pos);
        // Only runes whose row has a positive levelupExp can be levelled.
        if(rune==null||rune.getRow().levelupExp<=0){
            return r.fail(LangUtil.tts(80379, "强化玺印选择有误"));
        }
        // exp adds getConsumeExp of each material rune plus baseExp times count for each exp item,
        // e.g. an item with baseExp 50 and count 3 adds 150.
        int exp = 0;
        if(consumeList!=null&&consumeList.size()>0){
            Set<String> usedIds = new HashSet<>();
            for(String s : consumeList){
                RunePO runePO = master.runes.getItem(s);
                if(runePO==null){
                    return r.fail(LangUtil.tts(80353, "玺印不存在"));
                }
                if(runePO==rune||!usedIds.add(s)){
                    return r.fail(LangUtil.tts(80379, "强化玺印选择有误"));
                }
                // Material runes with a baseExp of 0 or below are refused, though what they add is
                // getConsumeExp, not baseExp.
                if(runePO.getRow().baseExp<=0){
                    return r.fail(LangUtil.tts(80383, "玺印不可被吞噬"));
                }
                exp+=runePO.getConsumeExp();
            }
        }

        if(consume!=null&&!consume.isEmpty()){
            for(MixResItem item : consume.items){
                // Only items of type 5 with a positive count are accepted; item.limit picks the
                // config row that supplies baseExp.
                if(item.type!= 5||item.num<=0){
                    return r.fail(LangUtil.tts(80384, "吞噬的经验玺印有误"));
                }
                RuneBaseRow expRow = Game.config.rune.base.get(item.limit);
                if(expRow==null){
                    return r.fail(LangUtil.tts(80384, "吞噬的经验玺印有误"));
                }
                exp+=(expRow.baseExp*item.num);
            }
            // Only checked here; the items are taken after the experience is applied.
            EcResult<MixResItem> consume_r = consume.consumeCheck(master, null);
            if(!consume_r.ok()){
                Game.common.notice.tipResItem(master, consume_r.getData());
                return consume_r;
            }
        }

        rune.addExp(exp);

        new RuneLevelUpResp(rune,heroIdHex,pos).sendNow(master);

        if(heroIdHex!=null) {
            master.power.updatePower(1001);
        }
        // Removals and item consumption share one MsgSending, so their updates reach the client
        // together in one send at the end.
        MsgSending sending = new MsgSending();
        if(consumeList!=null){
            for(String idHex : consumeList){
                master.runes.removeItem(idHex, sending);
            }
        }
        if(consume!=null&&!consume.isEmpty()){
            consume.consume(master, null, sending);
        }

        sending.send(master,true);
        return r.success();
    }

    /**
     * 自定义玺印
     *
     * @param master       玩家
     * @param itemId       消耗道具
     * @param skills       设置的技能
     * @return             处理结果
     */
    public EcResult customRune(MasterPO master,int itemId,List<Integer> skills){
        EcResult r = new EcResult();
        CustomRuneItemRow itemRow = Game.config.rune.custom.get(itemId);
        if(itemRow==null){
            return r.fail(LangUtil.tts(80742,"道具不存在"));
        }
        RuneBaseRow baseRow = Game.config.rune.base.get(itemRow.runeTid);
        if(baseRow==null){
            return r.fail(LangUtil.tts(80742,"道具不存在"));
        }

        // skills must have exactly skillNum entries, and each must exist in the item's skillGroup.
        if(skills.size()!=itemRow.skillNum){
            return r.fail(LangUtil.tts(80779,"技能选择有误"));
        }

        for(Integer skill :skills){
            boolean exist = Game.config.rune.skill.existSkill(skill,itemRow.skillGroup);
            if(!exist){
                return r.fail(LangUtil.tts(80779,"技能选择有误"));
            }
        }


        // Needs at least one free bag slot before the item is spent.
        if (master.runes.gridEmpty() <= 0) {
            return r.fail(LangUtil.tts( 80448, "背包已满"));
        }

        // The item is spent before the rune is created; on success this r is what the method
        // returns.
        r = master.props.removeItem(itemId,1,null);
        if(!r.ok()){
            return r;
        }

        // After initialize, the skill list is cleared and replaced by the chosen skills, so the
        // skills initialize set are dropped.
        RunePO rune = new RunePO(master,itemRow.runeTid,1);
        rune.initialize(master);
        rune.skillIds.clear();
        rune.skillIds.addAll(skills);
        master.runes.addItem(rune,null);

        // Shown as an instance reward of type 5, keyed by the new rune's id.
        RewardShow show = new RewardShow();
        show.addInsRwd((byte) 5,rune._idHex);

        Game.common.notice.dialog(master, NoticeDialogResp.TYPE_REWARD,LangUtil.tts(80011, "恭喜获得"),0,show.tplRwd,show.insRwd);

        return r;
    }

}
