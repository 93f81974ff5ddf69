/*
 * Composes fragments into their target item. The fragment config row gives a per-unit cost and
 * reward, and both are scaled by the requested count. Room for the reward is checked first, then
 * the cost is consumed, and only after that is the reward granted and shown in a reward dialog. A
 * failed lookup or check sends a localized notice and ends the handler at that point.
 */
package com.rennorex.tcg.game.bag.msg.use;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.item.ItemFragmentRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 3, b = 202, from = 0, to = 2, title = "物品碎片合成 の 请求", hasContent = true)
@MsgInputData(type = ItemFragmentComposeReq.Req.class)
public class ItemFragmentComposeReq extends GameMsgInput {

    public ItemFragmentComposeReq(){}

    @ApiClass(note = "物品碎片合成 の 请求参数")
    public static class Req {
        @ApiField(note = "碎片ID")
        public int tid;

        @ApiField(note = "合成数量")
        public int num;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        ItemFragmentRow row = Game.config.item.itemFragment.get(req.tid);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80475, "物品不存在"));
            return;
        }
        // Zero or negative counts are refused with the "not enough items" text before any scaling
        // takes place.
        if (req.num <= 0) {
            Game.common.notice.message(master, LangUtil.tts(80024, "道具不足"));
            return;
        }

        // Scaling is done on copies, so the config row's own sets are never the objects
        // multiplied. For example, num 3 with a row that consumes 10 fragments per unit gives a
        // cost of 30.
        MixRes consume = row.consume.copy().multiply(req.num);
        MixRes reward = row.reward.copy().multiply(req.num);
        // Reward capacity is checked before anything is spent, so a bag that cannot take the
        // result rejects the request while the fragments are still held.
        EcResult addCheck = reward.addCheck(master);
        if (!addCheck.ok()) {
            Game.common.notice.message(master, addCheck.getErrormsg());
            return;
        }

        // Operation 114 brackets the consume and the add separately, and each is cleared right
        // after its call. A failed consume therefore returns with the marker already cleared.
        master.cur.op.setOperation(114);
        EcResult<MixResItem> r = consume.consume(master, null);
        master.cur.op.clearOperation();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }

        master.cur.op.setOperation(114);
        reward.add(master);
        master.cur.op.clearOperation();

        Game.common.notice.dialogReward(master, reward);
    }
}
