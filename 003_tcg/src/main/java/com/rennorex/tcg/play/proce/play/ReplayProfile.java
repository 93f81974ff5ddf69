/*
 * Builds and holds a stored snapshot of one finished play for Mongo and the API: the story, both
 * side lineups, the winner, the creation date, the play time and round counts. buildProfile reads
 * a PlayPO, takes the story and sides through their copy() methods and, when a FightParam carries
 * hp inheritance, drops grids whose rate is zero or below. copy() duplicates a profile. isExpired
 * compares the profile's age in whole days with the video hall keep limit.
 */
package com.rennorex.tcg.play.proce.play;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GDVideoHall;
import com.rennorex.tcg.play.param.FightParam;
import com.rennorex.tcg.play.part.PlaySide;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "一场录像的快照")
public class ReplayProfile implements IMongoPO {

    private static Logger logger = LoggerFactory.getLogger(ReplayProfile.class);

    @MongoMark
    @ApiField(note = "录像唯一id")
    public String replayIdHex;

    @MongoMark
    @ApiField(note = "剧本故事")
    public PlayStory story;

    @MongoMark
    @ApiField(note = "A方选手阵容")
    @JsonProperty("A")
    public PlaySide A;

    @MongoMark
    @ApiField(note = "B方选手阵容")
    @JsonProperty("B")
    public PlaySide B;

    @MongoMark
    @ApiField(note = "A方选手额外信息")
    public PlayerExtraInfo extraA;

    @MongoMark
    @ApiField(note = "B方选手额外信息")
    public PlayerExtraInfo extraB;

    @MongoMark
    @ApiField(note = "胜利方", description = "")
    public byte winner;

    @MongoMark
    @ApiField(note = "录像生成日期")
    public Date createDate;

    @MongoMark
    @ApiField(note = "剧本的播放时间")
    public long playTime;

    @MongoMark
    @ApiField(note = "回合数")
    public int round;

    @MongoMark
    @ApiField(note = "最大回合数")
    public int roundMax;


    @JsonIgnore
    public boolean isExpired() {
        // Milliseconds since the replay was created; createDate must be non-null here.
        long past = Game.time.now(true) - createDate.getTime();
        // Integer division counts whole days only: 2.9 days counts as 2, so with a limit of 3 the
        // replay expires only once 3 full days have passed.
        if (past / (24 * 60 * 60 * 1000L) >= GDVideoHall.MAX_KEEP_DAY) {
            return true;
        }
        return false;
    }


    public static ReplayProfile buildProfile(PlayPO play) {
        // A null fightParam means no grids are removed.
        return buildProfile(play, null);
    }


    public static ReplayProfile buildProfile(PlayPO play, FightParam fightParam) {

        ReplayProfile profile = new ReplayProfile();
        // genId runs before _idHex is read, so the profile takes the id that exists after this
        // call.
        play.genId();

        profile.replayIdHex = play._idHex;
        profile.story = play.story.copy();
        profile.A = play.a.copy();
        profile.B = play.b.copy();

        // 根据血量继承删除英雄
        try {
            // Each side is filtered only if its hpExtend is set; a grid is kept unless its rate
            // under its own _idHex is 0 or below.
            if (fightParam != null) {
                if (fightParam.sideA.hpExtend != null) {
                    profile.A.grids.removeIf(grid -> fightParam.sideA.hpExtend.rates.get(grid._idHex) <= 0d);
                }
                if (fightParam.sideB.hpExtend != null) {
                    profile.B.grids.removeIf(grid -> fightParam.sideB.hpExtend.rates.get(grid._idHex) <= 0d);
                }
            }
        } catch (Exception e) {
            // Any exception during removal is logged and building continues, with the sides as far
            // as removal got.
            logger.error("根据血量继承删除英雄发生错误", e);
        }

        // The extra infos start as new PlayerExtraInfo objects and are not filled from the play.
        profile.extraA = new PlayerExtraInfo();
        profile.extraB = new PlayerExtraInfo();
        profile.winner = play.winner;

        profile.createDate = play.createDate;
        profile.playTime = play.playTime();
        // round is the number of rounds actually recorded, while roundMax comes from the play as
        // is.
        profile.round = play.roundList.size();
        profile.roundMax = play.roundMax;

        return profile;
    }


    /**
     * Story, sides and extra infos go through their own copy(), while the Date reference is shared
     * with the original; extraA and extraB must be non-null.
     */
    public ReplayProfile copy() {
        ReplayProfile profile = new ReplayProfile();

        profile.replayIdHex = replayIdHex;
        profile.story = story.copy();
        profile.A = A.copy();
        profile.B = B.copy();
        profile.extraA = extraA.copy();
        profile.extraB = extraB.copy();
        profile.winner = winner;
        profile.createDate = createDate;
        profile.playTime = playTime;
        profile.round = round;
        profile.roundMax = roundMax;

        return profile;
    }

}
