/*
 * Drives one round of the champion event through four periods passed to onPeriodChange. Round
 * start builds the pairings, bet start plays every match and picks the bet group, game start only
 * logs, and round over applies results, ranks and publishes replays. Players and other rounds live
 * on the parent ChampionSPO, and groups refer to players by master id, looked up on the parent
 * when needed. Settings come from the config row for this round number: type 1 pairs at random and
 * losers stay in, while types 2 and 3 pair by zone and losers are eliminated.
 */
package com.rennorex.tcg.game.pvp.champion.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.StdPO;
import com.rennorex.tcg.game.config.d.GDChampion;
import com.rennorex.tcg.game.config.pvp.champion.row.ChampionRoundRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.video.hall.spo.VideoPO;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;
import com.rennorex.tcg.play.proce.play.PlayPO;
import com.rennorex.tcg.play.proce.play.ReplayProfile;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "冠军赛回合状态")
public class ChampionRoundSPO extends StdPO<ChampionSPO> {

    private static Logger logger = LoggerFactory.getLogger(ChampionRoundSPO.class);

    @ApiField(note = "回合数")
    @MongoMark
    public int round;

    @ApiField(note = "本回合的分组信息" ,valueClass = ChampionGroupPO.class)
    @MongoMark(elementClass = ChampionGroupPO.class)
    public List<ChampionGroupPO> groups;

    @ApiField(note = "竞猜信息")
    @MongoMark
    public ChampionBetSPO bet;

    @JsonIgnore
    public ChampionRoundRow getRow(){
        return Game.config.champion.round.get(round);
    }

    @Override
    public void initialize(ChampionSPO champion) {
        super.initialize(champion);
        // Groups start as a copy-on-write list when none were loaded; bet.initialize runs even for
        // a loaded bet, passing this round.
        if(groups == null){
            groups = new CopyOnWriteArrayList<>();
        }
        if(bet == null){
            bet = new ChampionBetSPO();
        }
        bet.initialize(this);
    }

    /**
     * Period codes: 1 round start, 2 bet start, 3 game start, 4 round over; any other value is
     * only logged.
     */
    public void onPeriodChange(byte period) {
        switch (period) {
            case 1:
                onRoundStart();
                break;
            case 2:
                onBetStart();
                break;
            case 3:
                onGameStart();
                break;
            case 4:
                onRoundOver();
                break;
            default:
                logger.error("冠军赛尝试进入不存在的阶段！");
                break;
        }
    }

    private void onRoundStart() {
        logger.info("冠军赛第" + round + "轮选拔赛开始了！");
        if(round == 1){
            parent.onFirstRoundStart();
        }
        // Order matters: the cut marks surplus players out before zoning, and zones must be set
        // before buildGroupByZone filters players by zone.
        checkPlayerNum();
        buildZone();
        buildGroupByType();
    }

    private void checkPlayerNum(){
        //选手数量超过限制
        List<ChampionPlayerSPO> players = parent.getPlayersNoOut();
        if(players.size() > getRow().maxNum){
            // Ranking for the cut is points descending, then knockout wins descending, then power
            // descending; with maxNum 32 and 40 remaining players, sorted indexes 32 to 39 are
            // marked out.
            players.sort(Comparator.comparing((ChampionPlayerSPO a) -> -a.points).thenComparing(a -> -a.win).thenComparing(a -> -a.fightSide.ps.ms.power));
            for(int i =0 ; i< players.size(); i++){
                if(i+1 > getRow().maxNum){
                    ChampionPlayerSPO playerS = players.get(i);
                    playerS.out = true;
                }
            }
        }
    }

    private void buildZone(){
        if(!getRow().divideZone){
            return;
        }
        int zongNum = getRow().zoneNum;
        List<ChampionPlayerSPO> players = parent.getPlayersNoOut();
        players.sort(Comparator.comparing(a -> -a.points));
        for(int i =0 ; i < players.size() ; i++){
            ChampionPlayerSPO player = players.get(i);
            // Players are dealt round-robin in point order: with zoneNum 4, ranks 1 to 4 go to
            // zones 1 to 4, rank 5 goes back to zone 1, and rank 8 gives 8 % 4 == 0, which maps to
            // zone 4.
            player.zone = (i+1) % zongNum == 0 ? zongNum : (i+1) % zongNum;
        }
    }

    private void onBetStart() {
        logger.info("冠军赛第{}轮下注开始了！",round);
        for(ChampionGroupPO group : groups){
            ChampionPlayerSPO a = parent.getPlayer(group.A._idHex);
            ChampionPlayerSPO b = parent.getPlayer(group.B._idHex);
            // A group whose B has no matching player is a bye: A wins without a match, type 1 rows
            // award the base points, and the power difference is A's full power.
            if(b == null){
                group.winner = 1;
                if (getRow().type == 1){
                    group.pointAdd = GDChampion.Point.BASE_POINT;
                }
                group.powerDiff = a.fightSide.ps.ms.power;
                continue;
            }
            FightSide sideA = FightSideBuilder.createByPS((byte) 1 , a.fightSide.ps);
            FightSide sideB = FightSideBuilder.createByPS((byte) 2 , b.fightSide.ps);
            // The match is played when betting opens, so winner, replay id, end time and points
            // are known before the game-start period; if it fails, A is recorded as winner with no
            // replay.
            EcResult<PlayPO> r = Game.pvp.champion.start(round , getRow().betTime ,  sideA , sideB);
            if(r.ok()){
                PlayPO play = r.getData();
                group.replayIdHex = play._idHex;
                group.winner = play.winner;
                group.powerDiff =calPowerDif(play);
                group.endTime = play.endTime;
                if (getRow().type == 1){
                    group.pointAdd = calPoint(play);
                }
            }else{
                group.winner = 1;
            }
        }

        // Ascending power difference sends the bet to the closest real match, because byes carry
        // A's whole power and groups without a replay are skipped.
        groups.sort(Comparator.comparing(a -> a.powerDiff));
        for(ChampionGroupPO group : groups){
            if(StringUtils.isNotBlank(group.B._idHex) && StringUtils.isNotBlank(group.replayIdHex)){
                bet.group = group.group;
                bet.winner = group.winner ;
                break;
            }
        }
    }

    private void onGameStart() {
        logger.info("冠军赛第{}轮比赛开打了！",round);
    }

    private void onRoundOver() {
        logger.info("冠军赛第{}轮比赛结束了！开始结算了！",round);
        //处理竞猜奖励
        bet.handleReward();

        for(ChampionGroupPO group : groups){
            ChampionPlayerSPO winner = parent.getPlayer(group.getMasterId(true));
            if(winner != null){
                winner.onWin(group.pointAdd , getRow().type);
            }

            ChampionPlayerSPO loser = parent.getPlayer(group.getMasterId(false));
            if(loser != null){
                // On type 1 rows losers stay in; on every other type they are marked out.
                switch (getRow().type){
                    case 1:
                        loser.onLose(false);
                        break;
                    default:
                        loser.onLose(true);
                        break;
                }
            }
        }

        // Ranks are updated before the end check, so onOver sees the final standings; a missing
        // config row for round+1 ends the whole event.
        parent.updateRank();

        //如果没有下一轮了，则冠军赛整体游戏结束
        if (Game.config.champion.round.get(round+1) == null){
            parent.onOver();
        }

        // Replays are published only for groups with a replay id and a stored play; knockout
        // replays also go to column 4, and each side's master that is still active gets them in
        // its hall column 1.
        for(ChampionGroupPO group : groups){
            if(StringUtils.isBlank(group.replayIdHex)){
                continue;
            }
            PlayPO play = Game.db.play.get(group.replayIdHex);
            if(play == null){
                continue;
            }
            VideoPO video = new VideoPO();
            video.replayProfile = ReplayProfile.buildProfile(play);
            //淘汰赛发布世界栏目
            if(getRow().type != 1){
                Game.video.addVideo(4 , video);
            }
            MasterPO a = Game.master.holder.findActive(group.A._idHex);
            if(a != null){
                a.videoHall.addVideo(1 , video);
            }
            MasterPO b = Game.master.holder.findActive(group.B._idHex);
            if(b != null){
                b.videoHall.addVideo(1 , video);
            }
        }
    }

    private void buildGroupByType(){
        switch (getRow().type){
            case 1:
                // Type 1 pairs every remaining player under zone 0; types 2 and 3 pair within
                // zones; any other type builds no groups.
                buildGroupRandom(0 ,0 , parent.getPlayersNoOut());
                break;
            case 2:
            case 3:
                buildGroupByZone();
                break;
            default:
        }
    }

    private void buildGroupByZone(){
        //分区阶段直接按照选手分区随机打乱即可
        if(getRow().divideZone){
            List<ChampionPlayerSPO> players = parent.getPlayersNoOut();
            int groupStart = 0;
            for(int i = 1 ; i <= getRow().zoneNum ; i++){
                int zone = i;
                List<ChampionPlayerSPO> l = players.stream().filter(a -> a.zone == zone).collect(Collectors.toList());
                // groupStart carries across zones, so group numbers stay unique within the round:
                // zones of 5 and 4 players give groups 1 to 3, then 4 and 5.
                groupStart = buildGroupRandom(groupStart , zone , l);
            }
        //否则按区取上一轮各组的胜者，相邻两组胜者配成一组
        }else{
            ChampionRoundSPO lastRound = parent.getRound(round - 1);
            int groupStart = 0;
            for(int i = 1 ; i <= getRow().zoneNum ; i++){
                int zone = i;
                // Previous groups are taken in group order, so winners of groups 1 and 2 meet,
                // then 3 and 4; with 3 groups, the third group's winner gets a bye in new group 2.
                List<ChampionGroupPO> zoneGroups = lastRound.groups.stream().filter(a -> a.zone == zone).collect(Collectors.toList());
                zoneGroups.sort(Comparator.comparing(a -> a.group));
                int num = zoneGroups.size();
                int groupNum = (zoneGroups.size())/2;
                boolean bye = false;
                //处理轮空的情况
                if(num % 2 != 0){
                    bye = true;
                    groupNum++;
                }
                for(int j = 1 ; j <= groupNum ;j++){
                    ChampionGroupPO group = new ChampionGroupPO();
                    group.round = round;
                    group.zone = zone;
                    group.group = j+groupStart;
                    group.A = zoneGroups.get(2*j - 2).getWinnerSnapShot().copy();
                    if(bye && j >= groupNum){
                        group.B = new MasterSnapshotPO();
                    }else{
                        group.B = zoneGroups.get(2*j - 1).getWinnerSnapShot().copy();
                    }
                    groups.add(group);
                }
                groupStart += groupNum;
            }
        }
    }

    private int buildGroupRandom(int groupStart , int zone , List<ChampionPlayerSPO> players){
        int num = players.size();
        if(num == 0){
            return groupStart;
        }
        // Consecutive shuffled players are paired: with 5 players groupNum becomes 3, groups take
        // indexes 0-1 and 2-3, and the third puts index 4 against an empty snapshot. The next
        // group offset is returned.
        Collections.shuffle(players);
        int groupNum = num/2;
        boolean bye = false;
        //处理轮空的情况
        if(num % 2 != 0){
            bye = true;
            groupNum++;
        }
        for(int i =1 ; i<=groupNum ;i++){
            ChampionGroupPO group = new ChampionGroupPO();
            group.round = round;
            group.zone = zone;
            group.group = i+groupStart;
            group.A = players.get(2*i - 2).fightSide.ps.ms.copy();
            if(bye && i >= groupNum){
                group.B = new MasterSnapshotPO();
            }else{
                group.B = players.get(2*i - 1).fightSide.ps.ms.copy();
            }
            groups.add(group);
        }
        groupStart += groupNum;

        return groupStart;
    }

    /**
     * Returns the first group that contains the master, or null if none does.
     */
    public ChampionGroupPO getGroup(String masterId) {
        for (ChampionGroupPO group : groups) {
            if (group.exist(masterId)) {
                return group;
            }
        }
        return null;
    }

    public ChampionGroupPO getGroup(int groupId) {
        for (ChampionGroupPO group : groups) {
            if (group.group == groupId) {
                return group;
            }
        }
        return null;
    }

    /**
     * Copies the group's result fields and attaches each side's fight data from the parent's
     * players; a side whose player is not found, such as a bye's empty B, is left at the new
     * object's default.
     */
    public ChampionEmbattlePO buildEmbatteData(ChampionGroupPO group){
        if(group == null){
            return null;
        }
        ChampionEmbattlePO embattlePO = new ChampionEmbattlePO();
        embattlePO.group = group.group;
        embattlePO.zone = group.zone;
        embattlePO.round = group.round;
        embattlePO.winner = group.winner;
        embattlePO.endTime = group.endTime;
        embattlePO.replayIdHex = group.replayIdHex;
        ChampionPlayerSPO a = parent.getPlayer(group.A._idHex);
        if (a != null){
            embattlePO.A = a.fightSide.ps;
        }
        ChampionPlayerSPO b = parent.getPlayer(group.B._idHex);
        if (b != null){
            embattlePO.B = b.fightSide.ps;
        }
        return embattlePO;
    }

    public long calPowerDif(PlayPO play){
        // Absolute power gap between the two recorded sides, which onBetStart uses to choose the
        // bet group.
        return Math.abs(play.a.ms.power  - play.b.ms.power);
    }

    public int calPoint(PlayPO play){
        // Winner code 1 is side A and 2 is side B; the winner's power goes first to
        // GDChampion.Point.calPoint, and any other code gives 0 points.
        if(play.winner == 1){
            return GDChampion.Point.calPoint(play.a.ms.power  , play.b.ms.power);
        }else if (play.winner == 2){
            return GDChampion.Point.calPoint(play.b.ms.power  , play.a.ms.power);
        }
        return 0;
    }
}
