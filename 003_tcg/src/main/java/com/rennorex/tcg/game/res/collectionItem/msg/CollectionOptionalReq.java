/*
 * Lets a player add one chosen collection item with chosen race, job, hero prototype and attribute
 * indexes. The collection component validates and applies the request, and this class only routes
 * the outcome: an empty response on success and the error text otherwise.
 */
package com.rennorex.tcg.game.res.collectionItem.msg;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1,a = 39,b = 5,from = 0,to = 2,title = "自选 藏品 の 请求",hasContent = true, description = "自选 藏品 ")
@MsgInputData(type = CollectionOptionalReq.Req.class)
public class CollectionOptionalReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // Count is fixed at 1 per request, and all validation happens inside
        // addItemSpecialFunWithCheck.
        EcResult r = master.collection.addItemSpecialFunWithCheck(req.CollectionId, 1,
                                                                   req.camp, req.job, 0, req.heroId,
                                                                   req.campIdx, req.jobIdx, req.heroIdx);
        if(r.ok()){
            // The reply has no payload, so the client must refresh its collection through other
            // messages.
            new CollectionOptionalResp(master).sendNow(master);
        }else{
            // Sends only the error string, not the whole result.
            Game.common.notice.message(master,r.getErrormsg());
        }
    }

    public static class Req{
        @ApiField(note="藏品id",description = "藏品id",valueClass = String.class)
        public int CollectionId;

        @ApiField(note="种族",description = "种族")
        public byte camp;
        @ApiField(note="职业",description = "职业")
        public byte job;
        @ApiField(note="英雄原型id",description = "英雄原型id")
        public int heroId;

        /**
         * The three index fields are passed unchanged, next to camp, job and heroId.
         */
        @ApiField(note="种族属性",description = "种族属性")
        public int campIdx;
        @ApiField(note="职业属性",description = "职业属性")
        public int jobIdx;
        @ApiField(note="英雄属性",description = "英雄属性")
        public int heroIdx;
    }
}
