/*
 * Debug admin menu that drives the hero-share feature by imitating client requests. Each command
 * builds a JSON body from its string parameters and fills a Msg with the heroShare A id, the
 * matching request B id and the JSON codec. It then passes that Msg to the input object MsgUtils
 * generates for the same id pair, so the normal request handler runs for master exactly as if the
 * client had sent it. The as helper narrows that input to GameMsgInput before handle is called.
 */
package com.rennorex.tcg.game.admin.menu.hero.share;

import com.rennorex.tcg.game.GameMsg;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgInput;
import com.rennorex.tcg.msg.MsgUtils;

/*
 *  英雄共享
 */
public class HeroShareMenu extends MenuSetup {

    public HeroShareMenu() {
        super("英雄共享(封神台)");

        reg("0请求英雄共享信息", 0, "客户端主动拉取英雄共享信息", (master, params) -> {
            // The data request takes no fields, so the body is left empty.
            String contectxt = "";
            // Looks up the input bound to this A/B id pair; the Msg below must carry the same pair
            // so the handler and the content agree.
            MsgInput msgInput = MsgUtils.genMsgInput(GameMsg.heroShare.A, GameMsg.heroShare.data_req);
            Msg SimulateMsg = new Msg();
            SimulateMsg.msgIdA = GameMsg.heroShare.A;
            SimulateMsg.msgIdB = GameMsg.heroShare.data_req;
            SimulateMsg.codec = MsgUtils.CODEC_JSON;
            SimulateMsg.hasContent = true;     
            SimulateMsg.contentText = contectxt;
            // If the generated input is not a GameMsgInput, as returns null and this call cannot
            // proceed.
            as(msgInput, GameMsgInput.class).handle(SimulateMsg, master);
        });

        reg("1添加英雄共享", 2, "【参数1】英雄唯一id， 【参数2】共享到背包位置", (master, params) -> {
            String heroid = params.get(0);
            String pos = params.get(1);
            // The hero id is written as a quoted string and the position is spliced in as a bare
            // number, so params "abc" and "2" give {"heroId":"abc","pos":2}.
            String contectxt = "{\"heroId\":\"" + heroid + "\",\"pos\":" + pos + "}";
            MsgInput msgInput = MsgUtils.genMsgInput(GameMsg.heroShare.A, GameMsg.heroShare.addShare_req);
            Msg SimulateMsg = new Msg();
            SimulateMsg.msgIdA = GameMsg.heroShare.A;
            SimulateMsg.msgIdB = GameMsg.heroShare.addShare_req;
            SimulateMsg.codec = MsgUtils.CODEC_JSON;
            SimulateMsg.hasContent = true;     
            SimulateMsg.contentText = contectxt;
            as(msgInput, GameMsgInput.class).handle(SimulateMsg, master);
        });

        reg("2移除英雄共享", 1, "【参数1】共享到背包位置", (master, params) -> {
            String pos = params.get(0);
            // The field is sharePos here, not pos, so the delete handler receives the slot under
            // its own key.
            String contectxt = "{\"sharePos\":"+pos+"}";
            MsgInput msgInput = MsgUtils.genMsgInput(GameMsg.heroShare.A, GameMsg.heroShare.delShare_req);
            Msg SimulateMsg = new Msg();
            SimulateMsg.msgIdA = GameMsg.heroShare.A;
            SimulateMsg.msgIdB = GameMsg.heroShare.delShare_req;
            SimulateMsg.codec = MsgUtils.CODEC_JSON;
            SimulateMsg.hasContent = true;     
            SimulateMsg.contentText = contectxt;
            as(msgInput, GameMsgInput.class).handle(SimulateMsg, master);
        });

        reg("3解锁英雄共享背包", 1, "【参数1】解锁共享背包位置", (master, params) -> {
            String pos = params.get(0);
            // Parameter 1 is inserted unquoted, so it must be numeric for the JSON to hold a
            // number.
            String contectxt = "{\"pos\":"+pos+"}";
            MsgInput msgInput = MsgUtils.genMsgInput(GameMsg.heroShare.A, GameMsg.heroShare.unlock_req);
            Msg SimulateMsg = new Msg();
            SimulateMsg.msgIdA = GameMsg.heroShare.A;
            SimulateMsg.msgIdB = GameMsg.heroShare.unlock_req;
            SimulateMsg.codec = MsgUtils.CODEC_JSON;
            SimulateMsg.hasContent = true;     
            SimulateMsg.contentText = contectxt;
            as(msgInput, GameMsgInput.class).handle(SimulateMsg, master);
        });

        reg("4清除英雄共享背包格子CD", 1, "【参数1】清除英雄共享背包格子CD位置", (master, params) -> {
            String pos = params.get(0);//背包位置
            // Builds a body of the same shape as unlock, {"pos":N}, but it is sent under
            // cleanCD_req.
            String contectxt = "{\"pos\":"+pos+"}";
            MsgInput msgInput = MsgUtils.genMsgInput(GameMsg.heroShare.A, GameMsg.heroShare.cleanCD_req);
            Msg SimulateMsg = new Msg();
            SimulateMsg.msgIdA = GameMsg.heroShare.A;
            SimulateMsg.msgIdB = GameMsg.heroShare.cleanCD_req;
            SimulateMsg.codec = MsgUtils.CODEC_JSON;
            SimulateMsg.hasContent = true;     
            SimulateMsg.contentText = contectxt;
            as(msgInput, GameMsgInput.class).handle(SimulateMsg, master);
        });

        reg("5 二阶段加经验", 1, "【参数1】加经验方式 1 金币加经验方式   2 英雄经验添加方式", (master, params) -> {
            String str = params.get(0);//加经验方式
            // Any value other than "1", including a missing one, is sent as 2, so only two add
            // types ever reach the handler.
            if (!"1".equals(str)) {
                str = "2";
            }
            // For input "1" the body is {"Addtype":1}; for anything else it is {"Addtype":2}.
            String contectxt = "{\"Addtype\":"+str+"}";
            MsgInput msgInput = MsgUtils.genMsgInput(GameMsg.heroShare.A, GameMsg.heroShare.lvlup_req);
            Msg SimulateMsg = new Msg();
            SimulateMsg.msgIdA = GameMsg.heroShare.A;
            SimulateMsg.msgIdB = GameMsg.heroShare.lvlup_req;
            SimulateMsg.codec = MsgUtils.CODEC_JSON;
            SimulateMsg.hasContent = true;     
            SimulateMsg.contentText = contectxt;
            as(msgInput, GameMsgInput.class).handle(SimulateMsg, master);
        });

    }

    /**
     * Casts o to GameMsgInput when tc accepts it and returns null otherwise, so callers never get
     * a ClassCastException.
     */
    public GameMsgInput as(Object o, Class<GameMsgInput> tc) {
        return tc.isInstance(o) ? (GameMsgInput) o : null;
    }
}
