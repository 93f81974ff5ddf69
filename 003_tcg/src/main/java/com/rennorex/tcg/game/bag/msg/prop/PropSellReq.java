/*
 * Sells a quantity of one prop for the reward on its item template. The props are removed, then
 * the scaled reward is granted, and the updates are gathered in one MsgSending and sent together.
 * Each of the first three checks sends a notice and returns before the bag is touched.
 */
package com.rennorex.tcg.game.bag.msg.prop;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.base.MsgSending;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.vo.TidNumVO;
import com.rennorex.tcg.game.config.item.ItemBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 道具 出售 の 请求
 */
@MsgDef(codec = 1, a = 3, b = 33, //
        from = 0, to = 2, //
        title = "道具 出售 の 请求", //
        hasContent = true)
@MsgInputData(type = TidNumVO.class)
public class PropSellReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO player) {
        TidNumVO req = msg.jsonValue(TidNumVO.class);
        int num = player.props.count(req.tid);
        if (req.num <= 0) {
            Game.common.notice.message(player, LangUtil.tts(80462, "出售数量有误"));
            return;
        }
        // For example, holding 4 with req.num 5 gives 4 < 5, so the shortage notice is sent, while
        // req.num 4 passes.
        if (num < req.num) {
            Game.common.notice.message(player, LangUtil.tts(80464, "道具数量不足"));
            return;
        }
        ItemBaseRow baseTpl = Game.config.item.base.get(req.tid);
        if (baseTpl.sellRes == null) {
            Game.common.notice.message(player, LangUtil.tts(80465, "该道具不支持出售"));
            return;
        }
        MixRes total = baseTpl.sellRes.copy();
        // Scales total by the sold quantity before the bag changes.
        total.multiply(req.num);
        MsgSending sending = new MsgSending();
        // Props are removed before the reward is granted. Removal updates go into sending rather
        // than straight to the client.
        EcResult r = player.props.removeItem(req.tid, req.num, sending);
        if (!r.ok()) {
            Game.common.notice.message(player, r.getErrormsg());
            return;
        }
        // Operation 22 wraps only the reward grant, not the removal above it.
        player.cur.op.setOperation(22);
        r = total.add(player, sending);
        player.cur.op.clearOperation();
        if (!r.ok()) {
            // If granting fails, sending is still flushed so the client receives the removal
            // already made, and the error notice follows.
            sending.send(player, false);
            Game.common.notice.message(player, r, true);
            return;
        }
        sending.send(player, false);
        // On success the gathered bag and reward updates go out first, then the reward dialog for
        // total.
        Game.common.notice.dialogReward(player, total);
    }

}
