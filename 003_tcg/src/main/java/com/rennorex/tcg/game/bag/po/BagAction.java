/*
 * Per-master bag operations. Capacity is expanded in exchange for m1 currency, and props are used
 * either by template id and count or by instance hex id. Use by template branches on the item
 * row's type to gift packs, idle-resource bags, elite head frames or collection packs; use by
 * instance branches to cosmetic activations. Failed checks are reported as localized notices or,
 * for missing config, only logged, and the method returns. Every method works on the master passed
 * to the constructor.
 */
package com.rennorex.tcg.game.bag.po;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.bag.msg.BagCapacityResp;
import com.rennorex.tcg.game.base.MsgSending;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.msg.NoticeDialogResp;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.CollectionItem.CollectionFixRow;
import com.rennorex.tcg.game.config.CollectionItem.CollectionGiftRow;
import com.rennorex.tcg.game.config.d.GDBag;
import com.rennorex.tcg.game.config.farm.adventure.AdventureCombatRow;
import com.rennorex.tcg.game.config.item.HangBagRow;
import com.rennorex.tcg.game.config.item.ItemBaseRow;
import com.rennorex.tcg.game.config.item.PackRow;
import com.rennorex.tcg.game.item.collectionItem.CollectionItemPO;
import com.rennorex.tcg.game.item.prop.PropPO;
import com.rennorex.tcg.game.master.Action;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "主角背包",description = "具体内容详见各细分背包")
public class BagAction extends Action {
    private Logger logger = LoggerFactory.getLogger(BagAction.class);

    public BagAction(MasterPO master) {
        this.master = master;
    }

    public void addCapacity(byte bagType) {
        BagPO bag = this.master.getBag(bagType);

        // 检查次数
        if (bagType == 1 && bag.expandTimes >= GDBag.Expand.HERO_BAG_EXPAND_MAX) {
            Game.common.notice.message(master,LangUtil.tts(80482, "扩容次数到达上限"));
            return ;
        }
        // 检查货币
        int N  = GDBag.Expand.BUY_N;
        // The price rises by M1_COEF after every N expansions. For example, with N 5, expansions 0
        // to 4 cost M1_OFFSET and expansions 5 to 9 cost M1_OFFSET + M1_COEF.
        int cost_m1 = GDBag.Expand.M1_OFFSET + GDBag.Expand.M1_COEF * (int) Math.floor(bag.expandTimes / N);
        if (master.wallet.m1 < cost_m1) {
            Game.common.notice.message(master,LangUtil.tts(80483, "元宝不足"));
            return ;
        }

        // 扩容
        bag.expandTimes++;
        bag.updateCapacity();
        master.wallet.add_m1(-cost_m1, true);
        new BagCapacityResp(master).sendNow(master);
        Game.common.notice.message(master, LangUtil.tts(80484, "扩容成功"));
    }

    // 使用道具
    public void useByTid(byte objType, int tid, int num) {
        // Only object type 3 is supported here; any other type gets the "item not usable" notice.
        switch (objType) {
            case 3:
                this.usePropByTid(tid, num);
                break;
            default:
                Game.common.notice.message(master, LangUtil.tts(80485, "不支持该物品使用"));
                break;
        }
    }

    public void useByIdHex(byte objType, String _idHex) {
        // Same type gate as useByTid, but the item is found by its instance hex id.
        switch (objType) {
            case 3:
                this.usePropByIdHex(_idHex);
                break;
            default:
                Game.common.notice.message(master, LangUtil.tts(80485, "不支持该物品使用"));
                break;
        }
    }

    // 使用道具
    public void usePropByTid(int tid, int num){

        ItemBaseRow tpl = Game.config.item.base.get(tid);
        // An unknown template is only logged and gives the player no notice. A non-positive count
        // and a count above the amount held both get the "not enough items" notice.
        if(tpl == null){
            this.logger.warn("尝试使用不存在的道具 id={}",tid);
            return ;
        }
        if(num <= 0){
            Game.common.notice.message(master, LangUtil.tts(80024, "道具不足"));
            return;
        }
        // 检查数量
        int availableNum = master.props.count(tid);
        if (availableNum < num) {
            Game.common.notice.message(master, LangUtil.tts(80024, "道具不足"));
            return ;
        }


        // 各种道具使用方法
        switch (tpl.type) {
            case 3:
            case 4:
            case 15:
                // 礼包
                this.useGiftPack(tid, num,tpl.name);
                break;
            case 10:
                this.useHangBag(tid, num);
                break;
            // Type 17 only activates the elite head frame for this tid. The shown code removes no
            // item on this path.
            case 17:
                master.show.eliteHeadFrame.active(tid);
                break;
            case 20:
                this.useCollectionPack(tid,num);
                break;
            default:
                break;
        }
    }

    /**
     * The instance must exist and have a positive num. Type 17 activates by template id, and the
     * other cosmetic types receive the PropPO itself.
     */
    private void usePropByIdHex(String _idHex) {
        PropPO item = master.props.getItem(_idHex);
        if (item == null) {
            this.logger.warn("尝试使用不存在的道具 _idHex={}",_idHex);
            return;
        }
        if (item.num <= 0) {
            Game.common.notice.message(master, LangUtil.tts(80024, "道具不足"));
            return;
        }

        switch (item.getRow().type) {
            case 17:
                master.show.eliteHeadFrame.active(item.tid);
                break;
            case 8:
                master.show.headFrame.activeHeadFrame(item);
                break;
            case 9:
                master.show.title.activeTitle(item);
                break;
            case 7:
                master.show.skin.activeSkin(item);
                break;
            case 19:
                master.show.chatLabel.active(item);
                break;
            default:
                Game.common.notice.message(master, LangUtil.tts(80485, "不支持该物品使用"));
                break;
        }
    }

    /**
     * Opens num gift packs. The optional cost is checked, all outputs are built and checked for
     * room, and only then is the cost deducted, the outputs added and the packs removed.
     */
    private void useGiftPack(int tid,int num,String name){
        // 检查是否有该道具模板对应的礼包
        PackRow packTpl = Game.config.item.pack.get(tid);
        if(packTpl == null){
            this.logger.warn("缺少礼包配置与该道具对应 id={}",tid);
            return ;
        }
        MixRes consume = null;
        // A pack with no consume entry is free to open. Otherwise the cost is scaled by num and
        // checked without deducting. On failure the item that came up short is shown through
        // tipResItem.
        if(packTpl.consume != null ){
            consume = packTpl.consume.copy().multiply(num);
            EcResult<MixResItem> r = consume.consumeCheck(master,null);
            if(!r.ok()){
                Game.common.notice.tipResItem(master, r.getData());
                return ;
            }
        }

        // 尝试增加
        MixRes rl = new MixRes();
        // The output is built again for each pack, unlike the choose-pack handler, which repeats
        // one selection. Each build is followed by doRecord(master, 1), so num packs leave num
        // records.
        for(int i=0;i<num;i++){
            rl.addList( packTpl.output.build(master));
            packTpl.output.doRecord(master,1);
        }
        // If the combined outputs do not fit, rollbackRecord removes the same num records. Nothing
        // has been consumed at this point.
        EcResult addResult =  rl.addCheck(master);
        if(!addResult.ok() ){
            Game.common.notice.message(master,addResult.getErrormsg());
            packTpl.output.rollbackRecord(master,num);
            return ;
        }

        // 消耗
        if(consume != null){
            // consumeDirect runs only after consumeCheck has passed for the same scaled set.
            consume.consumeDirect(master,null);
        }

        // 增加
        addResult = rl.add(master);
        if(!addResult.ok()){
            Game.common.notice.message(master,addResult.getErrormsg());
            return ;
        }


        // 扣除礼包
        MsgSending sending = new MsgSending();
        // The packs are removed only once the add has succeeded, and the update messages are
        // flushed together.
        master.props.removeItem(tid,num,sending);
        sending.send(master,false);


        Game.common.notice.dialogReward(master,rl);

        if(packTpl.announce){
            announce(master,name,packTpl.announceItems,rl);
        }
    }

    private void useCollectionPack(int tid,int num){
        CollectionGiftRow packTpl = Game.config.collectionItem.collectionGift.get(tid);
        if(packTpl == null){
            this.logger.warn("缺少礼包配置与该道具对应 id={}",tid);
            return ;
        }

        // 不可领取
        if(master.collection.gridEmpty() < num){
            Game.common.notice.message(master,LangUtil.tts(80796, "背包空间不足"));
            return ;
        }
        // 扣除礼包
        MsgSending sending = new MsgSending();
        // The packs are removed before anything is created, using the row's keyid rather than tid.
        // If removal fails, no collection items are made.
        EcResult r  = master.props.removeItem(packTpl.keyid,num,sending);
        sending.send(master,false);

        if(r.ok()){
            List<CollectionItemPO> lst = new ArrayList<>();
            List<String> equipIds = new ArrayList<>();
            for(int i=0; i < num ;i++){
                CollectionItemPO cpo = null;
                // Fixed collections take comp, job, hero and their group values from the fix row.
                // Any other collection uses the short constructor with only the id and 1.
                if(Game.config.collectionItem.fixCollections.isFixCollection(packTpl.collectionId)){
                    CollectionFixRow fixRow = Game.config.collectionItem.fixCollections.getFixRow(packTpl.collectionId);
                    cpo = new CollectionItemPO(master,packTpl.collectionId,1,fixRow.comp,fixRow.job,1,fixRow.hero,fixRow.compGroup,fixRow.jobGroup,fixRow.heroGroup);
                }else{
                    cpo = new CollectionItemPO(master,packTpl.collectionId,1);
                }
                lst.add(cpo);
                equipIds.add(cpo._idHex);
            }

            // All num items are added in one batch. On success the reward dialog lists their hex
            // ids under instance key 13.
            EcResult rr = master.collection.addItems(lst,null);
            if(rr.ok()) {
                Map<Byte,List<String>> instanceMap = new HashMap<>();
                instanceMap.put((byte) 13, equipIds);

                Game.common.notice.dialog(master, NoticeDialogResp.TYPE_REWARD,LangUtil.tts(80175, "恭喜获得"),0,null,instanceMap);
            }else{
                Game.common.notice.message(master,rr.getErrormsg());
            }
        }else{
            Game.common.notice.message(master,r.getErrormsg());
        }
    }

    private void announce(MasterPO master,String packName,MixRes announceItems,MixRes rl){

        for(MixResItem item : rl.items){
            for(MixResItem announce : announceItems.items){
                if(item.type == announce.type && item.tid() == announce.tid()){
                    // Same threshold rule as the choose-pack handler: each announce entry fires
                    // item.num / announce.num lamp notices, rounded down.
                    for(int i = 0;i < item.num/announce.num; i++){
                        Game.common.notice.lampHandler.packNotice(master,packName,appendGiftNotice(item.description(),announce.num));
                    }
                }
            }
        }
    }


    private String appendGiftNotice(String name,long num){
        return name+"x"+num;
    }

    private void useHangBag(int tid, int num) {
        HangBagRow itemRow = Game.config.item.hangBag.get(tid);
        if (itemRow == null) {
            Game.common.notice.message(master, LangUtil.tts(80486, "缺少挂机资源袋配置"));
            return;
        }
        AdventureCombatRow advRow = master.farm.adventure.getRow();
        if (advRow == null){
            Game.common.notice.message(master, LangUtil.tts(80487, "缺少冒险推图关卡配置"));
            return;
        }
        MixRes reward = new MixRes();
        // The reward is the number of bags times the bag's minutes times the current adventure
        // stage's per-minute rate. For example, num 2 with hangMinute 60 is 120 minutes, and with
        // expHang 5 a type 1 bag grants 600 of resource 3.
        long value = num * itemRow.hangMinute;
        switch (itemRow.type) {
            case 1:
                reward.addItem(new MixResItem((byte) 0, 3, value * advRow.expHang));
                break;
            case 2:
                reward.addItem(new MixResItem((byte) 0, 4, value * advRow.heroExpHang));
                break;
            case 3:
                reward.addItem(new MixResItem((byte) 0, 0, value * advRow.m0Hang));
                break;
            case 4:
                reward.addItem(new MixResItem((byte) 0, 2, value * advRow.silverHang));
                break;
            // An unknown bag type returns before anything is granted or removed.
            default:
                Game.common.notice.message(master, LangUtil.tts(80486, "缺少挂机资源袋配置"));
                return;
        }
        // The reward is added first and the bags removed afterwards. Removal passes a null
        // MsgSending, so unlike the gift-pack path nothing is flushed here.
        reward.add(master);


        //  移除物品
        master.props.removeItem(tid,num,null);

        Game.common.notice.dialogReward(master, reward);
    }

}
