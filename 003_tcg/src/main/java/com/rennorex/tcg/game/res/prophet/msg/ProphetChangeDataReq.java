/*
 * Bodiless client request for the pending hero conversion. It only calls noticeUpdate on
 * replaceTemp, the same call heroChangeExe and saveOrCancel make after they change that record.
 */
package com.rennorex.tcg.game.res.prophet.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.prophet.po.HeroReplace;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 13, b = 3, from = 0, to = 2, title = "英雄转换数据 の 请求", hasContent = false)
public class ProphetChangeDataReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        // 发送缓存的英雄数据
        HeroReplace replaceTemp = master.res.prophet.replaceTemp;
        replaceTemp.noticeUpdate();
    }
}
