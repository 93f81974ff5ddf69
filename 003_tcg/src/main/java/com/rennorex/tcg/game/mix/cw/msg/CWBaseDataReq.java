/*
 * Sends the whole country-war map from the shared holder, plus this player's city, at once, then
 * counts one open-panel task step.
 */
package com.rennorex.tcg.game.mix.cw.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDCountryWar;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 国战获取基础信息
 * 返回整张地图信息
 */
@MsgDef(
        codec = 1, a = 50000, b = 3,
        from = 0, to = 2,
        title = "国战基础数据 の 请求", hasContent = true
)
public class CWBaseDataReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        new CWBaseDataResp(Game.mix.cw.holder.map, master).sendNow(master);

        // Runs after sending and adds 1 on every request, so opening the panel three times records
        // 3.
        master.mix.cw.task.record(GDCountryWar.TaskType.OPEN_PANEL, 1L);
    }
}
