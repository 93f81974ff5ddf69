/*
 * Answers a request for the aid heroes a player received for one mode, leaving out heroes too
 * strong for that mode. The work is handed to ThreadUtils.execute, and the FriendAidRecvResp reply
 * is sent from inside it.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.vo.SimpleVO;
import com.rennorex.tcg.game.config.d.GDEndless;
import com.rennorex.tcg.game.config.d.GDExpedition;
import com.rennorex.tcg.game.friend.aid.FriendAidRecvItem;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.PowerCalc;
import com.rennorex.tcg.game.util.ThreadUtils;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

@MsgDef(
    codec = 1,
    a = 10,
    b = 0x20,
    from = 0,
    to = 2,
    title = "获取指定功能收到的好友援助 の 请求",
    hasContent = true
)
@MsgInputData(type = SimpleVO.FuncId.class)
public class FriendAidRecvReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        SimpleVO.FuncId req = msg.jsonValue(SimpleVO.FuncId.class);

        ThreadUtils.execute(() -> {
            List<FriendAidRecvItem> items = master.friend.aidRecv.getItems(req.funcId);
            List<FriendAidRecvItem> availableList = new ArrayList<>();
            for (FriendAidRecvItem item : items) {
                // Each hero is initialized against the requesting master before PowerCalc.calc
                // scores it.
                item.hero.initialize(master);

                long wantPower = PowerCalc.calc(master, item.hero);

                // For 1100 and 1120, a hero is kept only if its power is at most the mode's
                // AID_POWER_SCALE times master.power.heroTop. With heroTop 10000 and a scale of
                // 1.5, a power of 15000 is kept and 15001 is dropped. Here continue skips the add,
                // while any other funcId keeps every hero.
                switch (req.funcId) {

                    case 1100: // 无尽
                        if (wantPower > (GDEndless.AID_POWER_SCALE * master.power.heroTop)) {
                            continue;
                        }
                        break;

                    case 1120: // 过关斩将
                        if (wantPower > (GDExpedition.AID_POWER_SCALE * master.power.heroTop)) {
                            continue;
                        }
                        break;

                }
                availableList.add(item);
            }

            new FriendAidRecvResp(req.funcId, availableList).sendNow(master);
        });
    }

}
