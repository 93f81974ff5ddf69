/*
 * Handles a bet on team 1 or 2 for the current round. It rejects the bet when there is no current
 * round, or when the time table is not in period 2; both cases give the same notice. The player's
 * own bet record then checks the round and team, and only if that passes is the bet placed on the
 * round.
 */
package com.rennorex.tcg.game.pvp.champion.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.champion.spo.ChampionRoundSPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 31, b = 23, from = 0, to = 2,
  title = "冠军赛竞猜执行 の 请求", hasContent = true)
@MsgInputData(type = ChampionBetExeReq.Req.class)
public class ChampionBetExeReq extends GameMsgInput {

  @ApiClass(note = "请求参数")
  public static class Req {
    @ApiField(note = "队伍", description = "1:A队伍 2:B队伍")
    public byte team;
  }

  @Override
  public void handle(Msg msg) {
    MasterPO master = getMaster(msg);
    Req req = msg.jsonValue(Req.class);

    // 没有当前回合，不能下注
    ChampionRoundSPO round = Game.pvp.champion.status.getCurrentRound();
    if (round == null) {
      Game.common.notice.message(master,
          LangUtil.tts(80246, "当前已过竞猜阶段"));
      return;
    }

    // 游戏不在下注阶段，不能下注
    if (Game.pvp.champion.status.timeTable.period != 2) {
      Game.common.notice.message(master,
          LangUtil.tts(80246, "当前已过竞猜阶段"));
      return;
    }

    // 检查竞猜
    EcResult r = master.pvp.champion.bet.betCheck(round.round, req.team);
    if (!r.ok()) {
      Game.common.notice.message(master, r.getErrormsg());
      return;
    }

    // 点击竞猜
    round.bet.bet(master, req.team);
  }
}
