/*
 * Handles a client request to set the manual lock flag on an owned object. Only type 1, heroes, is
 * handled: the hero is looked up by idHex, its lock.manual is set, and noticeUpdate is called. An
 * unknown id or type gets a floating notice instead.
 */
package com.rennorex.tcg.game.common.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 10000, b = 21, from = 0,  to = 2,
        title = "游戏对象锁定状态修改 の 请求", hasContent = false)
@MsgInputData(type = LockItemReq.Req.class)
public class LockItemReq extends GameMsgInput {

    @ApiClass(note = "游戏对象锁定状态修改 の 请求参数")
    public static class Req {
        @ApiField(note = "物品大类", description = "目前只支持 1英雄")
        public byte type;

        @ApiField(note = "物品唯一id", description = "")
        public String idHex;

        @ApiField(note = "锁定状态", description = "true:上锁 false:解锁")
        public boolean lock;
    }

    @Override
    public void handle(Msg msg) {
        // This handler takes only the message and resolves the master from it, unlike the
        // two-argument handlers.
        MasterPO master = this.getMaster(msg);
        Req req = msg.jsonValue(Req.class);
        switch(req.type){
            case 1: { //英雄类别
                // A null result means the player does not own a hero with that id, which ends the
                // request with notice 80009.
                HeroPO item = master.heros.getItem(req.idHex);
                if(item == null){
                    Game.common.notice.message(master, LangUtil.tts(80009, "选择英雄不存在！"));
                    return;
                }
                // The flag is overwritten, not toggled, so sending lock=true twice leaves the hero
                // locked.
                item.lock.manual = req.lock;
                item.lock.noticeUpdate();
                break;
            }
            default:{
                // The type fills the "{}" of text 80010, so type 3 gives "未支持的物品锁定类型:3".
                Game.common.notice.message(master, LangUtil.tts(80010, "未支持的物品锁定类型:{}", req.type));
                return;
            }
        }
    }

}
