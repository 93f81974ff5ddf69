/*
 * Runs one player's equipment crafting: forging normal gear (single or whole-slot batch), refining
 * in bulk or in a hero slot, composing refined gear that may get a random camp mark, reforging or
 * rubbing that mark, and a two-step enchant. Most public methods first validate config rows and
 * inputs, then check or consume costs through MixRes, change the master's equips or heroes, and
 * finally push a response or notice. Pieces are found either by idHex in the bag or by hero plus
 * slot through getEquip. enchantEquipSave only succeeds after enchantEquip has filled the
 * equipment's temp attributes; enchantEquipCancle discards them.
 */
package com.rennorex.tcg.game.res.equip.handler;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MsgSending;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDHero;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.config.item.equip.row.EnchantAttrGroupRow;
import com.rennorex.tcg.game.config.item.equip.row.EnchantAttrRow;
import com.rennorex.tcg.game.config.item.equip.row.EnchantScrollRow;
import com.rennorex.tcg.game.config.item.equip.row.EquipBaseRow;
import com.rennorex.tcg.game.item.equip.EquipPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.Action;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.equip.msg.BatchRefineEquipResp;
import com.rennorex.tcg.game.res.equip.msg.EnchantEquipCancleResp;
import com.rennorex.tcg.game.res.equip.msg.EnchantEquipResp;
import com.rennorex.tcg.game.res.equip.msg.EnchantEquipSaveResp;
import com.rennorex.tcg.game.res.equip.msg.EquipReforgeResp;
import com.rennorex.tcg.game.res.equip.msg.EquipRubbingResp;
import com.rennorex.tcg.game.res.equip.msg.RefineHeroEquipResp;
import com.rennorex.tcg.game.res.equip.po.EquipForgeLogPO;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.game.util.base.ListTools;
import com.rennorex.tcg.sa.SA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class ForgeAction extends Action {

    public ForgeAction(MasterPO master) {
        // The master passed in is the only player state every method here reads and changes.
        this.master = master;
    }

    /**
     * 锻造装备
     *  @param id 装备id
     */
    public EcResult forgeNormalEquip(int id, int num) {

        EcResult r = new EcResult();

        //参数错误
        EquipBaseRow row = Game.config.equip.base.get(id);
        // Refined rows are rejected here, so this path only forges normal equipment.
        if (row == null || row.isRefine) {
            return r.fail(LangUtil.tts(80163, "装备无法锻造"));
        }
        if (num <= 0) {
            return r.fail(LangUtil.tts(80164, "锻造数量有误"));
        }

        //消耗资源
        MixRes consume = row.forgeRes.copy().multiply(num);
        if (consume.isEmpty()) {
            return r.fail(LangUtil.tts(80165, "锻造消耗配置错误"));
        }

        //资源不足
        EcResult r1;
        // Both the resource check and the bag-space check run before anything is deducted, so a
        // full bag leaves the player's resources untouched.
        if (!(r1 = consume.consumeCheck(master, null)).ok()) {
            Game.common.notice.message(master, r1.getErrormsg());
            return r1;
        }

        MixRes reward = new MixRes();
        reward.addItem(new MixResItem(GDObj.Type.EQUIP, id, num));
        EcResult r2;
        //背包空间不足
        if (!(r2 = reward.addCheck(master)).ok()) {
            return r2;
        }

        //扣除资源
        MsgSending sending = new MsgSending();
        // Deduction messages are gathered in sending and flushed once after the cost is taken.
        consume.consumeDirect(master, null, sending);
        sending.send(master, false);

        //添加收益
        reward.add(master);
        Game.common.notice.dialogReward(master, reward);

        //记录日志
        EquipForgeLogPO.Log log = new EquipForgeLogPO.Log(System.currentTimeMillis(), consume.count(GDObj.Type.NUM, GDObj.Num.M0), reward);
        master.res.equipForgeLog.addLog(log);

        SA.stat.participate.record(master, GDFunc.SMITHY);
        master.history.action.equipForgeOper();

        return r.success();
    }

    /**
     * 一键合成
     */
    public void batchForgeNormalEquip(byte pos) {

        // Snapshot of non-unique stacks, used later to diff counts; unique pieces are not
        // snapshotted, so their later change falls back to their whole num.
        List<EquipPO> oldList = new ArrayList<>();
        for (EquipPO equip : master.equips.getList()) {
            if (!equip.unique()) {
                oldList.add(equip.copy());
            }
        }

        MixRes consume = new MixRes();

        MsgSending sending = new MsgSending();

        // Each matching row forges as many as the player can afford, so rows earlier in config
        // order take shared materials first.
        for (EquipBaseRow row : Game.config.equip.base.getList()) {
            if (row.pos != pos || row.isRefine) continue;

            forgeSingleNormalEquip(row, consume, sending);
        }

        // One flush covers every deduction and grant made by forgeSingleNormalEquip.
        sending.send(master, false);

        //统计变化
        MixRes equipReward = new MixRes();

        for (EquipPO po : master.equips.getList()) {

            EquipBaseRow row = po.getRow();

            if (row.pos != pos || row.isRefine) continue;

            // A tid missing from the snapshot counts fully as new; otherwise the gain is new minus
            // old, e.g. old 2 and now 5 gives 3.
            int changeNum = po.num;
            for (EquipPO oldPo : oldList) {
                if (po.tid == oldPo.tid) {
                    changeNum = po.num - oldPo.num;
                }
            }

            if (changeNum > 0) {
                equipReward.addItem(new MixResItem(GDObj.Type.EQUIP, po.tid, changeNum));
            }
        }

        // Nothing forged means no dialog, no log and no participation record.
        if (equipReward.isEmpty()) {
            Game.common.notice.message(master, LangUtil.tts(80166, "没有足够的资源合成装备"));
            return;
        }

        Game.common.notice.dialogReward(master, equipReward);

        //记录日志
        EquipForgeLogPO.Log log = new EquipForgeLogPO.Log(System.currentTimeMillis(), consume.count(GDObj.Type.NUM, GDObj.Num.M0), equipReward);
        master.res.equipForgeLog.addLog(log);

        SA.stat.participate.record(master, GDFunc.SMITHY);
        master.history.action.equipForgeOper();
    }

    /**
     * 锻造单个装备
     */
    private void forgeSingleNormalEquip(EquipBaseRow row, MixRes consume, MsgSending sending) {

        // Rows with no forge cost are skipped.
        if (row.forgeRes.isEmpty()) return;

        //计算资源足够的最大数量
        int num = 0;
        // Counts upward while num units are still affordable; the loop stops at the first
        // unaffordable count, one past the maximum. E.g. enough for 4: checks for 0 through 4
        // pass, 5 fails, num ends at 5.
        while (row.forgeRes.copy().multiply(num).consumeCheck(master, null).ok()) {
            num++;
        }
        //最后一次判断错了
        if (--num <= 0) return;

        // Only a successful consume adds to the caller's running total and grants the pieces
        // through the same sending.
        EcResult r = row.forgeRes.copy().multiply(num).consume(master, null, sending);
        if (r.ok()) {
            consume.addList(row.forgeRes.copy().multiply(num));

            MixRes reward = new MixRes();
            reward.addItem(new MixResItem(GDObj.Type.EQUIP, row.tid, num));

            reward.add(master, sending);
        }
    }

    /**
     * 批量精炼装备
     */
    public EcResult batchRefineEquip(int equipTid, int num) {

        EcResult r = new EcResult();

        EquipBaseRow row = Game.config.equip.base.get(equipTid);
        // The equipment must name a refineTid that has its own config row.
        if (row == null || Game.config.equip.base.get(row.refineTid) == null) {
            return r.fail(LangUtil.tts(80167, "装备无法精炼"));
        }

        if (num <= 0) {
            return r.fail(LangUtil.tts(80173, "装备数量选择有误"));
        }

        int total = master.equips.count(equipTid);
        if (total < num) {
            return r.fail(LangUtil.tts(80168, "装备数量不足"));
        }

        //装备格子不足
        if (master.equips.gridEmpty() < num) {
            return r.fail(LangUtil.tts(80169, "装备背包格子不足，请再腾出{}个格子吧", num - master.equips.gridEmpty()));
        }

        // The cost is scaled by num and taken before the source pieces are removed.
        MixRes consume = row.refineConsume.copy().multiply(num);
        EcResult<MixResItem> consume_r = consume.consume(master, null);
        if (!consume_r.ok()) {
            Game.common.notice.tipResItem(master, consume_r.getData());
            return consume_r;
        }

        //扣除装备
        master.equips.removeItem(equipTid, num, null);
        List<String> equipIdHexs = new ArrayList<>();
        List<EquipPO> equipList = new ArrayList<>();
        //创建新装备
        for (int i = 1; i <= num; i++) {
            EquipPO equip = new EquipPO(master, row.refineTid, 1);
            equipList.add(equip);
            equipIdHexs.add(equip._idHex);
        }
        master.equips.addItems(equipList, null);

        //推送消息
        new BatchRefineEquipResp(equipIdHexs).sendNow(master);
        return r.success();
    }


    /**
     * 精炼指定装备
     */
    public EcResult refineHeroEquip(String heroIdHex, byte pos) {

        EcResult r = new EcResult();

        HeroPO hero = master.heros.getItem(heroIdHex);
        if (hero == null) {
            return r.fail(LangUtil.tts(80131, "英雄不存在"));
        }

        // pos is the hero's equipment slot key.
        EquipPO equip = hero.equip.equipMap.get(pos);

        if (equip == null) {
            return r.fail(LangUtil.tts(80054, "不存在的装备"));
        }

        EquipBaseRow row = equip.getRow();
        if (row == null || Game.config.equip.base.get(row.refineTid) == null) {
            return r.fail(LangUtil.tts(80167, "装备无法精炼"));
        }

        // A single refine costs refineConsume once, with no scaling.
        EcResult<MixResItem> consume_r = row.refineConsume.consume(master, null);
        if (!consume_r.ok()) {
            Game.common.notice.tipResItem(master, consume_r.getData());
            return consume_r;
        }

        // The slot receives a fresh piece built from refineTid; nothing from the old piece is
        // copied here.
        EquipPO refineEquip = new EquipPO(master, row.refineTid, 1);
        hero.equip.equipMap.put(pos, refineEquip);
        master.power.updatePower(1001);

        //推送消息
        new RefineHeroEquipResp(heroIdHex, pos, refineEquip).sendNow(master);
        return r.success();
    }

    /**
     * 重铸装备
     *
     * @param equipIdHex 装备id hex (和heroIdHex参数2选1
     * @param heroIdhex  英雄id hex
     */
    public EcResult reforgeEquip(String equipIdHex, String heroIdhex, byte pos) {
        EcResult r = new EcResult();
        EquipPO equip = getEquip(equipIdHex, heroIdhex, pos);
        if (equip == null) {
            return r.fail(LangUtil.tts(80054, "不存在的装备"));
        }

        EquipBaseRow row = equip.getRow();
        // Reforging needs a refined piece that already carries a camp mark.
        if (!row.isRefine) {
            return r.fail(LangUtil.tts(80170, "精炼装备才可重铸"));
        }
        if (equip.campMark <= 0) {
            return r.fail(LangUtil.tts(80171, "带有种族印记的装备才可重铸"));
        }

        EcResult<MixResItem> consume_r = row.reforgeConsume.consume(master, null);
        if (!consume_r.ok()) {
            // A failed cost still sends a response with code 1 before the shortage tip.
            new EquipReforgeResp(1).sendNow(master);
            Game.common.notice.tipResItem(master, consume_r.getData());
            return consume_r;
        }

        //切换阵营
        List<Byte> list = new ArrayList<>();
        for (byte b : GDHero.Camp.all) {
            if (b != equip.campMark) {
                list.add(b);
            }
        }
        int i = XT.randomIndex(list.size());
        equip.campMark = list.get(i);

        //推送消息
        new EquipReforgeResp(equip, heroIdhex, pos).sendNow(master);
        // Power is recomputed only when the piece is equipped on a hero.
        if (StringUtils.isNotBlank(heroIdhex)) {
            master.power.updatePower(1001);
        }
        return r.success();
    }

    /**
     * 合成精炼装备
     *
     * @param equipTid 精炼装备id
     * @param idHexs   作用种族印记的装备
     */
    public EcResult composeRefineEquip(int equipTid, List<String> idHexs) {

        EcResult r = new EcResult();

        EquipBaseRow row = Game.config.equip.base.get(equipTid);
        if (row == null) {
            return r.fail(LangUtil.tts(80172, "合成装备不存在"));
        }

        //扣除原材料
        MixRes normalConsume = row.forgeRes.copy();
        // Items of type 2 are dropped from the copy; what remains is checked now and deducted
        // later as normalConsume.
        normalConsume.items.removeIf(mixItem -> mixItem.type == 2);

        EcResult<MixResItem> consume_r = normalConsume.consumeCheck(master, null);
        if (!consume_r.ok()) {
            Game.common.notice.tipResItem(master, consume_r.getData());
            return consume_r;
        }

        //需要消耗的装备
        int consumeEquipTid = 0;
        int consumeEquipNum = 0;
        // Equipment inputs come from EQUIP entries in forgeRes; if there are several, the last one
        // wins.
        for (MixResItem item : row.forgeRes.items) {
            if (item.type != GDObj.Type.EQUIP) continue;
            consumeEquipTid = item.limit;
            consumeEquipNum = (int) item.num;
        }
        //装备数量错误
        if (idHexs.size() != consumeEquipNum) {
            return r.fail(LangUtil.tts(80173, "装备数量选择有误"));
        }

        //已存在部分已有印记
        int markNum = 0;
        for (String s : idHexs) {
            //不存在的装备
            EquipPO equipPO = master.equips.getItem(s);
            if (equipPO == null) {
                return r.fail(LangUtil.tts(80054, "不存在的装备"));
            }
            //装备有误
            if (equipPO.tid != consumeEquipTid || Collections.frequency(idHexs, s) > equipPO.num) {
                return r.fail(LangUtil.tts(80174, "选择装备有误"));
            }
            // markNum counts listed entries, so a marked stack listed twice counts twice.
            if (equipPO.campMark > 0) {
                markNum++;
            }
        }


        byte campMark = 0;

        // More marked inputs give whatever chance the config maps to markNum; a rate of 1 or more
        // always grants a mark because Math.random() is below 1.
        double markRate = Game.config.equip.chance.getChanceByMarkNum(markNum);
        if (Math.random() <= markRate) {
            campMark = GDHero.Camp.randomCamp();
        }


        //消耗其他资源
        normalConsume.consumeDirect(master, null);
        MsgSending sending = new MsgSending();
        //消耗基础装备
        for (String idHex : idHexs) {
            // Each listing removes one piece, so a repeated idHex removes one per repeat.
            master.equips.removeItem(idHex, sending);
        }

        //获得精炼装备
        EquipPO equip = new EquipPO(master, row.tid, 1);
        equip.campMark = campMark;
        // The new refined piece carries the rolled mark, or 0 when the roll fails.
        master.equips.addItem(equip, sending);

        sending.send(master, false);

        //对话框提示
        Map<Byte, List<String>> instanceMap = new HashMap<>();
        List<String> equipIds = new ArrayList<>();
        equipIds.add(equip._idHex);
        instanceMap.put(GDObj.Type.EQUIP, equipIds);

        Game.common.notice.dialog(master, (byte) 1, LangUtil.tts(80175, "恭喜获得"), 0, null, instanceMap);

        return r;
    }

    /**
     * 拓印装备
     *
     * @param equipIdHex 装备id hex
     * @param heroIdhex  英雄id hex
     */
    public EcResult rubbingEquip(String equipIdHex, String heroIdhex, byte pos) {

        EcResult r = new EcResult();
        EquipPO equip = getEquip(equipIdHex, heroIdhex, pos);
        if (equip == null) {
            return r.fail(LangUtil.tts(80054, "不存在的装备"));
        }

        EquipBaseRow row = equip.getRow();
        // Rubbing is the counterpart of reforging: it needs a refined piece without a mark.
        if (!row.isRefine) {
            return r.fail(LangUtil.tts(80176, "精炼装备才可拓印"));
        }
        if (equip.campMark > 0) {
            return r.fail(LangUtil.tts(80177, "没有种族印记的装备才可拓印"));
        }

        // The cost is taken before the success roll.
        EcResult<MixResItem> consume_r = row.rubbingConsume.consume(master, null);
        if (!consume_r.ok()) {
            new EquipRubbingResp(1).sendNow(master);
            Game.common.notice.tipResItem(master, consume_r.getData());
            return consume_r;
        }

        //拓印失败
        if (Math.random() > row.rubbingRate) {
            return r.fail(LangUtil.tts(80178, "拓印失败"));
        }

        // Unlike reforge, any camp may be chosen here.
        equip.campMark = GDHero.Camp.randomCamp();

        //推送消息
        new EquipRubbingResp(equip, heroIdhex, pos).sendNow(master);
        if (StringUtils.isNotBlank(heroIdhex)) {
            master.power.updatePower(1001);
        }
        return r.success();
    }


    /**
     * 附魔装备
     *
     * @param equipIdHex 装备id hex
     * @param itemId     卷轴
     * @param heroIdhex  英雄id hex
     */
    public EcResult enchantEquip(String equipIdHex, int itemId, String heroIdhex, byte pos) {

        // All three enchant steps are gated by the same function switch.
        EcResult r = Game.config.common.funcEnable.isEnable(master, GDFunc.EQUIP_ENCHANT);
        if (!r.ok()) return r;

        EquipPO equip = getEquip(equipIdHex, heroIdhex, pos);
        if (equip == null) {
            return r.fail(LangUtil.tts(80054, "不存在的装备"));
        }

        EquipBaseRow row = equip.getRow();
        if (!row.isRefine) {
            return r.fail(LangUtil.tts(80179, "精炼装备才可附魔"));
        }
        EnchantScrollRow enchantScrollRow = Game.config.equip.enchantScroll.get(itemId);
        //材料
        if (enchantScrollRow == null) {
            return r.fail(LangUtil.tts(80180, "附魔材料选择有误"));
        }

        EcResult<MixResItem> consume_r = enchantScrollRow.consume.consume(master, null);
        if (!consume_r.ok()) {
            Game.common.notice.tipResItem(master, consume_r.getData());
            return consume_r;
        }

        // The roll goes into temp fields only; enchant and attrs stay unchanged until
        // enchantEquipSave.
        equip.tempEnchant = enchantScrollRow.enchantType;
        equip.tempAttrs.clear();


        //随机附魔属性
        Set<Integer> attrType = new HashSet<>();

        // Up to attrNum rolls are made; a null group or attribute skips that roll, so fewer
        // attributes can result.
        for (int i = 1; i <= enchantScrollRow.attrNum; i++) {
            //根据阶层随机属性组
            EnchantAttrGroupRow groupRow = Game.config.equip.enchantAttrGroup.randomGroup(enchantScrollRow.groupMin, enchantScrollRow.groupMax);
            if (groupRow == null) continue;
            //根据组随机属性
            EnchantAttrRow attrRow = Game.config.equip.enchantAttr.randomAttr(groupRow.groupId, attrType);
            if (attrRow == null) continue;

            // Types already rolled are passed to randomAttr on later rolls.
            attrType.add(attrRow.type);
            equip.tempAttrs.add(attrRow.tid);
        }

        //推送消息
        new EnchantEquipResp(equip, heroIdhex, pos).sendNow(master);
        return r.success();
    }

    /**
     * 保存附魔信息
     *
     * @param equipIdHex 装备id hex
     * @param heroIdhex  英雄id hex
     */
    public EcResult enchantEquipSave(String equipIdHex, String heroIdhex, byte pos) {

        EcResult r = Game.config.common.funcEnable.isEnable(master, GDFunc.EQUIP_ENCHANT);
        if (!r.ok()) return r;

        EquipPO equip = getEquip(equipIdHex, heroIdhex, pos);
        if (equip == null) {
            return r.fail(LangUtil.tts(80054, "不存在的装备"));
        }

        // Saving needs a pending roll from enchantEquip.
        if (equip.tempAttrs.isEmpty()) {
            return r.fail(LangUtil.tts(80181, "缓存属性不存在"));
        }

        equip.enchant = equip.tempEnchant;
        equip.tempEnchant = 0;
        // attrs gets a list built from tempAttrs before tempAttrs is cleared, so the committed
        // attributes survive the clear.
        equip.attrs = ListTools.cloneList(equip.tempAttrs, Integer::intValue);
        equip.tempAttrs.clear();


        //推送消息
        new EnchantEquipSaveResp(equip, heroIdhex, pos).sendNow(master);

        if (StringUtils.isNotBlank(heroIdhex)) {
            master.power.updatePower(1001);
        }

        Game.common.notice.message(master, LangUtil.tts(80182, "保存成功"));
        return r.success();
    }

    /**
     * 取消附魔
     *
     * @param equipIdHex 装备id hex
     * @param heroIdhex  英雄id hex
     */
    public EcResult enchantEquipCancle(String equipIdHex, String heroIdhex, byte pos) {

        EcResult r = Game.config.common.funcEnable.isEnable(master, GDFunc.EQUIP_ENCHANT);
        if (!r.ok()) return r;

        EquipPO equip = getEquip(equipIdHex, heroIdhex, pos);
        if (equip == null) {
            return r.fail(LangUtil.tts(80054, "不存在的装备"));
        }
        // Only the pending roll is dropped; the scroll spent in enchantEquip is not returned.
        equip.tempAttrs.clear();
        equip.tempEnchant = 0;

        //推送消息
        new EnchantEquipCancleResp(equip, heroIdhex, pos).sendNow(master);
        return r.success();
    }

    @JsonIgnore
    private EquipPO getEquip(String equipIdHex, String heroIdhex, byte pos) {
        // A blank hero id means a bag lookup by equipIdHex; otherwise equipIdHex is ignored and
        // the hero's slot pos is read.
        if (StringUtils.isBlank(heroIdhex)) {
            return master.equips.getItem(equipIdHex);
        } else {
            HeroPO hero = master.heros.getItem(heroIdhex);
            if (hero != null) {
                return hero.equip.equipMap.get(pos);
            }
        }
        // Reached only when the given hero does not exist.
        return null;
    }

}
