/*
 * Keeps a player's champion-match guesses for one season, checks new guesses and records them.
 * initialize creates the list when the loaded document had none, then drops entries from an older
 * season. betCheck repeats that season check, rejects a second guess in the same round and then
 * validates the team. afterBet builds a BetDetailPO from the current round's group, appends it,
 * pushes it to the client, counts it in the player's history and sends a success message. Only
 * afterBet sets season to the current one, and clear resets it to zero.
 */
package com.rennorex.tcg.game.pvp.champion.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDChampion;
import com.rennorex.tcg.game.config.d.GDFight;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.champion.msg.MyBetDataUpdateResp;
import com.rennorex.tcg.game.pvp.champion.spo.ChampionGroupPO;
import com.rennorex.tcg.game.pvp.champion.spo.ChampionRoundSPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "我的竞猜数据")
public class MyBetPO extends MPO
{
    @ApiField(note = "上次竞猜的赛季")
    @MongoMark
    public int       season;

    @ApiField(note = "竞猜场次信息",
              description = "",
              valueClass = BetDetailPO.class)
    @MongoMark(elementClass = BetDetailPO.class)
    public List<BetDetailPO> list;

    @Override
    public void initialize(MasterPO master)
    {
        super.initialize(master);
        if (list == null) {
            list = new ArrayList<>();
        }
        seasonCheck();
    }

    private void seasonCheck()
    {
        // The check compares against the live timetable season. A list stored under season 3 is
        // emptied once the timetable reads 4, but season itself stays 3 until afterBet records the
        // next guess.
        int currentSeason = Game.pvp.champion.status.timeTable.season;
        if (currentSeason != season) {
            list.clear();
        }
    }

    public EcResult betCheck(int round, byte team)
    {
        seasonCheck();
        EcResult r = new EcResult();

        // A player may guess only once per round, in whichever group.
        for (BetDetailPO bet : list) {
            if (bet.round == round) {
                return r.fail(
                              LangUtil.tts(80247,"已经竞猜过"));
            }
        }

        // The team is validated after the duplicate test. A repeat guess therefore reports the
        // duplicate message even when its team is also invalid.
        r = GDFight.Team.check(team);
        if (!r.ok()) {
            return r;
        }

        return r.success();
    }

    /**
     * 下注后处理
     * @param round  回合数
     */
    public void afterBet(int round, int group, byte team)
    {
        ChampionRoundSPO roundSPO = Game.pvp.champion.status
                               .getRound(round);
        ChampionGroupPO groupPO = roundSPO.getGroup(
                                                    group);
        season = Game.pvp.champion.status.timeTable.season;
        BetDetailPO bet = new BetDetailPO();
        bet.round = round;
        bet.group = group;
        bet.betTeam = team;
        bet.teamA = groupPO.A.profile.copy();
        bet.teamB = groupPO.B.profile.copy();
        // win and the reward are decided from the group's winner at the moment the guess is
        // placed. On the loss branch, win keeps its default of false.
        if (team == groupPO.winner) {
            bet.reward = GDChampion.BET_WIN_REWARD.copy();
            bet.win = true;
        }
        else {
            bet.reward = GDChampion.BET_LOSS_REWARD.copy();
        }
        list.add(bet);

        noticeUpdateSingle(bet);
        master.history.action.championBetTimes();
        Game.common.notice.message(master,
                                   LangUtil.tts(80248,"竞猜成功"));
    }

    private void noticeUpdateSingle(BetDetailPO bet)
    {
        new MyBetDataUpdateResp(bet).sendNow(master);
    }

    public void clear()
    {
        season = 0;
        list.clear();
    }

}
