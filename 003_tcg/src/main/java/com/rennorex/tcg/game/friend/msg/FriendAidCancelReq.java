/*
 * Handles a request to drop a hired aid hero from one game mode, chosen by funcId. The result
 * starts as success and becomes a failure only when nothing is hired. A successful result sends
 * FriendAidCancelResp, and in every case the result is shown as a notice.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.friend.aid.HeroAidPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.Iterator;

import org.apache.commons.lang3.StringUtils;

@MsgDef(
    codec = 1,
    a = 10,
    b = 0x24,
    from = 0,
    to = 2,
    title = "取消好友支援 の 请求 ",
    hasContent = true
)
@MsgInputData(type = FriendAidCancelReq.Req.class)
public class FriendAidCancelReq extends GameMsgInput {

    @ApiClass(note = "")
    public static class Req {

        @ApiField(note = "功能ID")
        public int    funcId;

        @ApiField(note = "想取消的那个英雄的唯一ID")
        public String heroIdHex;

    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        master.power.updatePower(1001);
        Req req = msg.jsonValue(Req.class);

        EcResult r = new EcResult().success(LangUtil.tts(80134, "已取消"));

        // 1100 clears the single endless aid, and 1120 removes every expedition aid whose hero id
        // matches. Any other funcId, or a 1120 id that matches no hero, changes nothing yet leaves
        // the result successful, so a cancel reply is still sent.
        switch (req.funcId) {

            case 1100: // 无尽

                if (master.farm.endless.aid == null) {
                    r.fail(LangUtil.tts(80135, "你还没雇佣英雄"));
                }
                else {
                    master.farm.endless.aid = null;
                }
                break;

            case 1120: // 过关斩将

                if (master.farm.expedition.today.aidList.size() <= 0) {
                    r.fail(LangUtil.tts(80135, "你还没雇佣英雄"));
                }
                else {
                    Iterator<HeroAidPO> iterator = master.farm.expedition.today.aidList.iterator();
                    while (iterator.hasNext()) {
                        HeroAidPO aid = iterator.next();
                        if (StringUtils.equals(aid.hero._idHex, req.heroIdHex)) {
                            iterator.remove();
                        }
                    }
                }
                break;
        }

        if (r.ok()) {
            new FriendAidCancelResp(req.funcId, req.heroIdHex).send(master);
        }

        Game.common.notice.message(master, r, false);
    }

}
