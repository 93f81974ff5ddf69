/*
 * Sells back a list of collection items, each taken either from the master's collection bag or
 * from a hero's equipped slots. Each entry is checked in turn. A missing hero, a missing item, an
 * item without a reward row or a failed removal gets a notice and is skipped, so the other entries
 * still go through. Rewards for the removed items are summed into one MixRes. After the loop that
 * total is granted once under operation 116 and shown in a reward dialog, and then the sell reply
 * is sent.
 */
package com.rennorex.tcg.game.bag.msg.CollectionItem;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResAdder;
import com.rennorex.tcg.game.common.vo.CollectionItemRecVO;
import com.rennorex.tcg.game.common.vo.IdHexNumVO;
import com.rennorex.tcg.game.config.CollectionItem.CollectionItemBaseRow;
import com.rennorex.tcg.game.config.CollectionItem.CollectionItemRecRow;
import com.rennorex.tcg.game.hero.collectionItem.msg.CollectionItemOffResp;
import com.rennorex.tcg.game.item.collectionItem.CollectionItemPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@MsgDef(codec = 1, a = 3, b = 73, title = "藏品 回收 の 请求", from = 0, to = 2, hasContent = true,
        description = "如果成功出售的藏品数量大于0，会收到一条出售装备返回的消息")
@MsgInputData(type = CollectionItemSellReq.Req.class)
public class CollectionItemSellReq extends GameMsgInput {


    public static class Req{
        @ApiField(note = "请求出售的列表", description = "列表中的元素包含了装备的唯一ID和所要出售的数量", valueClass = IdHexNumVO.class)
        public List<CollectionItemRecVO> list;
    }
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        CollectionItemSellResp resp = new CollectionItemSellResp();
        master.cur.op.setOperation(116);
        MixRes reward = new MixRes();
        for(CollectionItemRecVO param : req.list) {
            CollectionItemOffResp respdown = new CollectionItemOffResp();
            boolean isbag = true;
            // Fetched before removal, because the reward lookup below needs its tid, type and
            // level.
            CollectionItemPO collit = null;
            EcResult rr = new EcResult();
            HeroPO hero = null;
            // A blank hero id (null, empty or whitespace) means the item sits in the bag.
            // Otherwise the item is looked up by the same id among that hero's collection.
            if(StringUtils.isBlank(param._heroidHex)){
                collit = master.collection.getItem(param._idHex);
            }else {
                hero = master.heros.getItem(param._heroidHex);
                if(hero == null){
                    Game.common.notice.message(master, LangUtil.tts(80325, "英雄不存在"));
                    continue;
                }
                collit = hero.collection.getByOnlyID(param._idHex);
            }

            if(collit == null){
                Game.common.notice.message(master, LangUtil.tts(80787, "藏品不存在"));
                continue;
            }

            CollectionItemBaseRow baseRow = Game.config.collectionItem.base.get(collit.tid);
            // The reward row is chosen by collection type, base quality and level together. An
            // item without one is refused before it is removed.
            CollectionItemRecRow Recrow = Game.config.collectionItem.collectionrec.getRow(collit.getRow().ctype,
                    baseRow.quality, collit.lvl);
            if(Recrow == null){
                Game.common.notice.message(master, LangUtil.tts(80788, "藏品不能回收"));
                continue;
            }

            // Bag removal takes param.num of the item. Hero removal takes the whole slotted item
            // and returns its position byte, which goes into the off notice for the client.
            if(hero == null){
                rr = master.collection.removeItemByIdHex(param._idHex, param.num,null);
                isbag = true;
            }else {
                rr = hero.collection.delByOnlyID(param._idHex);
                respdown.posList.add((Byte) rr.getData());
                respdown.heroIdHex = param._heroidHex;
                isbag = false;
            }

            // Only a successful removal earns the row's reward. The off notice is sent only on the
            // hero path, because isbag stays true for bag items.
            if(rr.ok()){
                reward.addList(Recrow.reward.copy());
                if(!isbag){
                    respdown.send(master);
                }
            }else{
                Game.common.notice.message(master, LangUtil.tts(80787, "藏品不存在"));
            }
        }
        // The grant and the dialog each receive reward.copy() rather than reward itself. If no
        // entry succeeded, both still run with the empty total, and the reply is still sent.
        new MixResAdder().setOperation(116).setRes(reward.copy()).exe(master);
        Game.common.notice.dialogReward(master, reward.copy());
        resp.sendNow(master);
        master.cur.op.clearOperation();
    }
}
