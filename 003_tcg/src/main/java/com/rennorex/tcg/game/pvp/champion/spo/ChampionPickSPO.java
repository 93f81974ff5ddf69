/*
 * Schedules and performs the two steps that fill a champion event's player list from the arena
 * ranking. onStart clears both flags, then sets a copy time and a random pick time before the
 * event start. tick is called repeatedly and runs copyTick, then pickTick; each fires once the
 * clock passes its time. The copy snapshots arena entries into copyRankList, and the pick turns
 * each stored entry into a ChampionPlayerSPO on the parent, so it only sees entries copied
 * earlier.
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
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankArenaPO;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "冠军赛拉人状态")
public class ChampionPickSPO extends StdPO<ChampionSPO> {

    private static Logger logger = LoggerFactory.getLogger(ChampionPickSPO.class);


    @ApiField(note = "是否已经拷贝过演武场排行榜")
    @MongoMark
    public boolean copy;

    @ApiField(note = "拷贝时间", description = "从演武场拷贝玩家信息的时间")
    @MongoMark
    public long copyTime;

    @ApiField(note = "是否已经拉过人")
    @MongoMark
    public boolean pick;

    @ApiField(note = "拉人时间" ,description = "从数据库拉取玩家信息")
    @MongoMark
    public long pickTime;

    @ApiField(note = "冠军赛排行备份" ,valueClass = RankArenaPO.class)
    @MongoMark(elementClass = RankArenaPO.class)
    public List<RankArenaPO> copyRankList;

    @Override
    public void initialize(ChampionSPO parent) {
        super.initialize(parent);
        // Loaded documents may lack the list, and onStart and pickPlayerFromCopyList call clear on
        // it, so it must not stay null.
        if(copyRankList == null){
            copyRankList = new ArrayList<>();
        }
    }

    public void onStart(long startTime){
        copy = false;
        pick = false;
        copyRankList.clear();
        copyTime = startTime - GDChampion.COPY_TIME_ADVANCED;
        // 拉人时间在开始前1小时到5分钟之间随机
        long pickMin = startTime - 3600000L;
        long pickMax = startTime - 300000L;
        // Math.random() is in [0,1), so a 3300000 ms span adds 0 to just under 3300000 to pickMin;
        // with a 10:00:00 start the pick falls from 09:00:00 to just before 09:55:00.
        pickTime = (long) (Math.abs(pickMax - pickMin) * Math.random()) + pickMin;
        String copyTimeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(copyTime);
        logger.info("冠军赛拷贝阵容的时间:{}" , copyTimeStr);
        String pickTimeStr =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(pickTime);
        logger.info("冠军赛从数据库拉人的时间:{}" , pickTimeStr);
        String startTimeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(startTime);
        logger.info("冠军赛开始时间:{}" , startTimeStr);

    }

    public void tick() {
        copyTick();
        pickTick();
    }

    private void copyTick() {
        if(copy){
            return;
        }
        // A zero copyTime means no copy is scheduled yet; the flag is set only after the copy
        // succeeds, so later ticks do not repeat it.
        if (copyTime == 0 || System.currentTimeMillis() < copyTime){
            return;
        }
        copyRankList();
        copy = true;
    }

    private void copyRankList(){
        // Replaces the whole list with the arena ranking copy sized by
        // GDChampion.NUM_OF_PARTICIPATIONS.
        copyRankList = Game.rank.arena.copyList(GDChampion.NUM_OF_PARTICIPATIONS);
    }

    public void pickTick(){
        if(pick){
            return;
        }
        if (pickTime == 0 || System.currentTimeMillis() < pickTime){
            return;
        }
        pickPlayerFromCopyList();
        pick = true;
    }

    @JsonIgnore
    private void pickPlayerFromCopyList() {
        //清空全部选手
        parent.players.clear();

        logger.info("冠军赛开始从数据库拉取数据");

        // Each entry is handled on its own: a missing master, a failed build or an exception skips
        // only that entry, so fewer players than copied entries can result.
        for(RankArenaPO rankArenaPO : copyRankList){
            try{
                MasterPO master = Game.master.holder.find(rankArenaPO.owner._idHex);
                if(master == null){
                    logger.error("演武场排行榜上发现不存在的master,masterId ={}" , rankArenaPO.owner._idHex);
                    continue;
                }

                ChampionPlayerSPO player = new ChampionPlayerSPO();
                EcResult<FightSide> r = FightSideBuilder.createByMaster((byte) 1 , master , 9000 , null);
                if(!r.ok()){
                    logger.error(r.getErrormsg());
                    continue;
                }
                player.fightSide = r.getData().copy();
                // For example, a coefficient of 0.5 and 1001 arena points give Math.round(500.5),
                // which is 501.
                player.points = (int) Math.round(GDChampion.Point.ARENA_RANK_COEFFICENT * rankArenaPO.points);
                player.admiredTimes = rankArenaPO.admiredTimes;
                parent.players.add(player);

            }catch (Exception e){
                logger.error("构建冠军赛阵容发生异常" , e);
            }
        }
        logger.info("冠军赛从数据库拉取阵容结束，拉取人数为:{}" , parent.players.size());
        // The snapshot is dropped once players are built; pickTick then sets the flag so this does
        // not run again.
        copyRankList.clear();
    }
}
