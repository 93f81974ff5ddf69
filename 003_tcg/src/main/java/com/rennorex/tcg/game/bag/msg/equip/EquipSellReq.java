/*
 * Sells equipment from a master's bag: each requested id and count is removed, credited into the
 * wallet at its row price, and totalled into one EquipSellResp. Missing items and failed removals
 * raise a notice and are skipped, and the wallet update and reply go out only if something sold.
 */
package com.rennorex.tcg.game.bag.msg.equip;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.vo.IdHexNumVO;
import com.rennorex.tcg.game.config.item.equip.row.EquipBaseRow;
import com.rennorex.tcg.game.item.equip.EquipPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(
        codec = 1,
        a = 3,
        b = 23,
        from = 0,
        to = 2,
        title = "装备 出售 の 请求",
        description = "如果成功出售的装备数量大于0，会收到一条出售装备返回的消息",
        hasContent = true)
@MsgInputData(type = EquipSellReq.Req.class)
public class EquipSellReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        EquipSellResp resp = new EquipSellResp();

        // Every removal and wallet credit in the loop runs between setting operation 22 here and
        // clearing it after the loop.
        master.cur.op.setOperation(22);

        for (IdHexNumVO param : req.list) {
            EquipPO equip = master.equips.getItem(param._idHex);
            if (equip == null) {
                Game.common.notice.message(master, LangUtil.tts(80326, "装备不存在"));
                continue;
            }
            // The price row is read before removal, while the item is still in the bag.
            EquipBaseRow row=equip.getRow();
            EcResult r = master.equips.removeItemByIdHex(param._idHex, param.num,null);
            if (r.ok()) {
                // Example: price 50 and num 3 give m0_add 150, so resp.num grows by 3 and resp.m0
                // by 150.
                long m0_add = row.price * param.num;
                master.wallet.add_m0(m0_add);
                resp.num += param.num;
                resp.m0 += m0_add;
            } else {
                Game.common.notice.message(master, r, true);
            }
        }

        master.cur.op.clearOperation();

        // With nothing sold, neither the wallet update nor the reply is sent.
        if(resp.num>0){
            master.wallet.noticeUpdate();
            resp.sendNow(master);
        }
    }

    public static class Req {
        @ApiField(valueClass = IdHexNumVO.class, note = "请求出售的列表", description = "列表中的元素包含了装备的唯一ID和所要出售的数量")
        public List<IdHexNumVO> list;
    }
}
