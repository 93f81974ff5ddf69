/*
 * Handles a client request to swap two equipped collection items between slots on one hero. The
 * hero is looked up from the master's heroes, and both positions must fall in the same slot group:
 * 0–5 or 6–8. Both slots are emptied in the hero's `csMap` and refilled crosswise. Slots that end
 * up holding an item go into `CollectionItemPosChangeResp`, and slots left empty go into
 * `CollectionItemOffResp`, which is sent first and only when an empty slot occurs.
 */
package com.rennorex.tcg.game.hero.collectionItem.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.item.collectionItem.CollectionItemPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 英雄藏品换位
 */
@MsgDef(codec = 1, a = 5, b = 44, from = 0, to = 2, title = "英雄藏品换位の 请求", hasContent = true)
@MsgInputData(type = CollectionItemPosChangeReq.Req.class)
public class CollectionItemPosChangeReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {

        // The request body is decoded from JSON into `Req`.
        Req req = msg.jsonValue(Req.class);
        HeroPO hero = master.heros.getItem(req.heroIdHex);
        // An unknown hero gets a localized notice and no response message.
        if (hero == null) {
            Game.common.notice.message(master, LangUtil.tts(80325, "英雄不存在"));
            return;
        }
        CollectionItemPosChangeResp resp = new CollectionItemPosChangeResp();
        CollectionItemOffResp respOff = new CollectionItemOffResp();
        resp.heroIdHex = req.heroIdHex;
        respOff.heroIdHex = req.heroIdHex;
        boolean canchange = false;
        // A null position leaves `canchange` false, so the request falls through to the "cannot
        // swap" notice.
        if (req.posA != null && req.posB != null) {
            // These ranges match `PCheck` for ctype 1 (0–5) and ctype 2 (6–8), so an item never
            // moves into a slot its type could not be equipped in. Mixed pairs such as 2 and 7 are
            // rejected, and slot 9 is never swappable.
            if (req.posA >= 0 && req.posA < 6 && req.posB >= 0 && req.posB < 6) {
                canchange = true;
            }
            if (req.posA > 5 && req.posA < 9 && req.posB > 5 && req.posB < 9) {
                canchange = true;
            }
        }
        if (canchange) {
            CollectionItemPO cpA = null;
            CollectionItemPO cpB = null;
            // Both slots are removed before either is refilled, so putting one item cannot
            // overwrite the other.
            if (hero.collection.csMap.containsKey(req.posA)) {
                cpA = hero.collection.csMap.remove(req.posA);
            }
            if (hero.collection.csMap.containsKey(req.posB)) {
                cpB = hero.collection.csMap.remove(req.posB);
            }
            // Example: slot 1 holds X and slot 3 is empty. X moves to 3, `resp` maps 3 to X, and
            // `respOff` lists 1.
            if (cpA != null) {
                hero.collection.csMap.put(req.posB, cpA);
                resp.CollectionMap.put(req.posB, cpA);
            } else {
                respOff.posList.add(req.posB);
            }
            if (cpB != null) {
                hero.collection.csMap.put(req.posA, cpB);
                resp.CollectionMap.put(req.posA, cpB);
            } else {
                respOff.posList.add(req.posA);
            }
            if (cpA == null || cpB == null) {
                respOff.sendNow(master);
            }
            resp.sendNow(master);
        } else {
            Game.common.notice.message(master, LangUtil.tts(80790, "无法交换藏品位置"));
        }
    }

    // 请求参数类
    @ApiClass(note = "英雄藏品换位")
    public static class Req {
        @ApiField(note = "英雄ID", description = "操作哪个英雄的藏品")
        public String heroIdHex;

        @ApiField(note = "位置1", description = "一个藏品")
        public Byte posA;

        @ApiField(note = "位置2", description = "一个藏品")
        public Byte posB;
    }
}
