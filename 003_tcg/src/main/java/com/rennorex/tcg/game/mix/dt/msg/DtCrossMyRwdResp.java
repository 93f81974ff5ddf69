/*
 * Carries one DtMyRwdItem per point the player holds, built from the list
 * Game.mix.dt.getMinePtList returns for master._idHex and kept in that list's order.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.dt.rwd.DtMyRwdItem;
import com.rennorex.tcg.game.mix.dt.spo.DtCrossFdPt;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

/**
 * dt-用户获取跨服收益 回复
 */
@MsgDef(a = 40000, b = DtMsg.CROSS_MY_RWD_RESP, from = 2, to = 0, title = "洞天福地跨服 我的收益数据 の 返回", hasContent = true, description = "", codec = 1)
public class DtCrossMyRwdResp extends GameMsgOutput {
    @ApiField(note = "奖励项列表", valueClass = DtMyRwdItem.class)
    public List<DtMyRwdItem> list;

    public DtCrossMyRwdResp() {
        list = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so calling it twice on one response lists each point twice;
     * with no points the list stays empty.
     */
    public void handle(final MasterPO master) {
        final List<DtCrossFdPt> ptList = Game.mix.dt.getMinePtList(master._idHex);
        for (final DtCrossFdPt pt : ptList) {
            final DtMyRwdItem item = new DtMyRwdItem();
            item.readFrom(pt);
            list.add(item);
        }
    }

}
