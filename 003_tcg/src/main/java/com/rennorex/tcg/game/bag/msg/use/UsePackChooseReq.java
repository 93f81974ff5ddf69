/*
 * Opens a choose-your-own gift pack. Req.fix first fills in defaults, and then the item template
 * and pack config are looked up. The number of picks must equal the pack's kind, and the master
 * must hold enough packs. The chosen outputs, repeated num times, are added to the master. Only if
 * that add succeeds are the packs removed, their update messages flushed, the reward dialog shown
 * and, for announce packs, a lamp broadcast sent.
 */
package com.rennorex.tcg.game.bag.msg.use;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.base.MsgSending;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.item.ItemBaseRow;
import com.rennorex.tcg.game.config.item.PackRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.Share;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

@MsgDef(codec = 1, a = 3, b = 201, from = 0, to = 2, title = "使用 自选礼包 の 请求", hasContent = true)
@MsgInputData(type = UsePackChooseReq.Req.class)
public class UsePackChooseReq extends GameMsgInput {

    public UsePackChooseReq(){}

    public static class Req {
        @ApiField(note = "礼包模板ID")
        public int tid;

        @ApiField(note = "选择哪几项", description = "比如[0,2]就是选择其中的第一种和第三种")
        public List<Integer> indexes;

        @ApiField(note = "使用数量")
        public int num;

        /**
         * Fills in defaults: a non-positive count becomes 1, and a missing or empty selection
         * becomes [0], the first option. Later code can therefore call size() and iterate without
         * a null check.
         */
        public void fix() {
            if (this.num <= 0) this.num = 1;
            if (this.indexes == null) this.indexes = new ArrayList<>();
            if (this.indexes.size() == 0) this.indexes.add(0);
        }
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        req.fix();

        ItemBaseRow tpl = Game.config.item.base.get(req.tid);
        if(tpl == null){
            Share.logger.warn("尝试使用不存在的道具 id={}",req.tid);
            return ;
        }

        // 检查是否有该道具模板对应的礼包
        PackRow packTpl = Game.config.item.pack.get(req.tid);
        if (packTpl == null) {
            Share.logger.warn("缺少礼包配置与该道具对应 id={}", req.tid);
            return;
        }

        // kind is the exact number of picks required. For example, kind 2 with indexes [0] is
        // rejected, and the message is filled with 2.
        if (packTpl.kind != req.indexes.size()) {
            Game.common.notice.message(master, LangUtil.tts(80480, "请选择其中的{}项目", packTpl.kind));
            return;
        }
        // 检查礼包数量
        int availableNum = master.props.count(req.tid);
        if (availableNum < req.num) {
            Game.common.notice.message(master, LangUtil.tts(80481, "礼包数量不够"));
            return ;
        }
        // Operation 21 is set before the reward is built and cleared once rl.add returns. It is
        // set again only around the pack removal.
        master.cur.op.setOperation(21);

        // 尝试获得奖励
        MixRes rl = new MixRes();
        // The selection is resolved once, and the loop appends that same set num times. For
        // example, num 3 with picks [0,2] puts three copies of options 0 and 2 into rl.
        MixRes tplRL = packTpl.output.choose(req.indexes);
        for (int i = 0; i < req.num; i++) {
            rl.addList(tplRL);
        }
        EcResult addResult = rl.add(master);

        master.cur.op.clearOperation();
        // 尝试增加失败
        if (!addResult.ok()) {
            Game.common.notice.message(master, addResult.getErrormsg());
            return ;
        }
        // 扣除礼包
        MsgSending sending = new MsgSending();
        master.cur.op.setOperation(21);
        master.props.removeItem(req.tid,req.num,sending);
        master.cur.op.clearOperation();
        sending.send(master,false);


        // 弹窗显示奖励
        Game.common.notice.dialogReward(master,rl);

        // 广播
        if(packTpl.announce){
            announce(master,tpl.name,packTpl.announceItems,rl);
        }
    }

    private void announce(MasterPO master,String packName,MixRes announceItems,MixRes rl){

        // Sends one lamp notice for each whole multiple of an announce entry's count. For example,
        // 5 of an item against an announce entry of 2 gives 5/2 = 2 notices, each with the suffix
        // "x2". Integer division drops the remainder, so 1 against 2 sends nothing.
        for(MixResItem item : rl.items){
            for(MixResItem announce : announceItems.items){
                if(item.type == announce.type && item.tid() == announce.tid()){
                    for(int i = 0;i < item.num/announce.num; i++){
                        Game.common.notice.lampHandler.packNotice(master,packName,appendGiftNotice(item.description(),announce.num));
                    }
                }
            }
        }
    }

    /**
     * Joins the name, "x" and the count with no spaces, so "Gem" and 2 give "Gemx2".
     */
    private String appendGiftNotice(String name,long num){
        return name+"x"+num;
    }

}
