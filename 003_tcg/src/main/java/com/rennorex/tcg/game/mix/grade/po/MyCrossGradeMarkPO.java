/*
 * Keeps a player's cross-server grade statistics as two persisted tallies: an all-time one in
 * total and a current-season one in present. initialize fills in whichever tally is missing.
 * updateMark then folds each finished match into both tallies: win and fight counts, win streaks,
 * star peaks, team damage peaks and how often each hero was MVP. clearMark resets only the season
 * tally. calcMvpHeroTid turns a tally's MVP counts into the single mvpHeroId field that the API
 * exposes.
 */
package com.rennorex.tcg.game.mix.grade.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.config.d.GDCrossGrade;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.play.PlayPO;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.MapUtils;

@ApiClass(note = "我的战绩数据")
public class MyCrossGradeMarkPO extends MPO {

    @ApiField(note = "总战绩")
    @MongoMark
    public CrossGradeMark total;

    @ApiField(note = "当前赛季战绩")
    @MongoMark
    public CrossGradeMark present;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);

        // A loaded document may lack either tally. updateMark and clearMark dereference both
        // without null checks, so they depend on this step having run first.
        if (total == null) {
            total = new CrossGradeMark();
        }
        if (present == null) {
            present = new CrossGradeMark();
        }
    }

    /**
     * 清除当前赛季数据
     */
    public void clearMark() {
        // Only the season tally is reset; total keeps its all-time values.
        present.clearMark();
    }

    /**
     * 更新战绩数据
     *
     * @param win    赢
     * @param type   类型
     * @param star   星数
     * @param play   对战信息
     */
    public synchronized void updateMark(boolean win, int type, int star, PlayPO play) {

        // Stars are taken from the star argument only in regular matches; king matches leave star
        // untouched.
        if (type == GDCrossGrade.TYPE_COMMON) {    //常规赛
            if (win) {  //赢
                present.winTimes++;
                total.winTimes++;
                // The current streak is shared by both match types, so a loss of either type
                // resets it.
                present.curSerialWinTimes++;
            } else {
                present.curSerialWinTimes = 0;
            }

            present.star = star;
            total.star = star;

            //挑战次数
            present.fightTimes++;
            total.fightTimes++;

        } else if (type == GDCrossGrade.TYPE_KING) { //王者赛
            if (win) {  //赢
                present.kingWinTimes++;
                total.kingWinTimes++;
                present.curSerialWinTimes++;
            } else {
                present.curSerialWinTimes = 0;
            }

            present.kingFightTimes++;
            total.kingFightTimes++;
        }

        //连胜次数
        if (present.curSerialWinTimes > present.serialWinTimes) {
            present.serialWinTimes = present.curSerialWinTimes;
        }
        if (present.serialWinTimes > total.serialWinTimes) {
            total.serialWinTimes = present.serialWinTimes;
        }

        //最大星数
        if (present.star >= present.maxStar) {
            present.maxStar = present.star;
            if (present.maxStar >= total.maxStar) {
                total.maxStar = present.maxStar;
            }
        }

        //最大伤害
        int mvpHeroTid = 0;
        long mvpHeroDamage = 0;
        long totalDamage = 0;
        for (HeroFighter hero : play.teamEnd.a.heros) {
            totalDamage += hero.performance.damage;
            if (hero.performance.damage > mvpHeroDamage) {
                mvpHeroTid = hero.heroTid;
                mvpHeroDamage = hero.performance.damage;
            }
        }
        // The comparison is against the summed damage of the whole side-A team, not one hero's
        // damage, using the same season-then-total nesting as the star peak.
        if (totalDamage >= present.maxDamage) {
            present.maxDamage = totalDamage;
            if (present.maxDamage >= total.maxDamage) {
                total.maxDamage = present.maxDamage;
            }
        }

        //mvp英雄
        if (mvpHeroTid != 0) {
            // putIfAbsent seeds a count of 0 so the get on the next line cannot unbox null.
            present.mvpHero.putIfAbsent(mvpHeroTid, 0);
            present.mvpHero.put(mvpHeroTid, present.mvpHero.get(mvpHeroTid) + 1);

            total.mvpHero.putIfAbsent(mvpHeroTid, 0);
            total.mvpHero.put(mvpHeroTid, total.mvpHero.get(mvpHeroTid) + 1);
        }

    }

    @ApiClass(note = "战绩数据")
    public static final class CrossGradeMark {

        @ApiField(note = "星级")
        @MongoMark
        public int star;

        @ApiField(note = "最大星级")
        @MongoMark
        public int maxStar;

        @ApiField(note = "常规赛胜场")
        @MongoMark
        public int winTimes;

        @ApiField(note = "常规赛挑战次数")
        @MongoMark
        public int fightTimes;

        @ApiField(note = "王者赛胜场")
        @MongoMark
        public int kingWinTimes;

        @ApiField(note = "王者赛挑战次数")
        @MongoMark
        public int kingFightTimes;

        @ApiField(note = "最大伤害")
        @MongoMark
        public long maxDamage;

        @ApiField(note = "最大连胜次数")
        @MongoMark
        public int serialWinTimes;

        @ApiField(note = "当前连胜次数")
        @MongoMark
        public int curSerialWinTimes;

        /**
         * Persisted but hidden from JSON; clients see only the derived mvpHeroId.
         */
        @ApiField(note = "mvp英雄次数")
        @JsonIgnore
        @MongoMark(keyClass = Integer.class, elementClass = Integer.class)
        public Map<Integer, Integer> mvpHero;

        /**
         * Not persisted, so it holds a value only after calcMvpHeroTid has run on this instance.
         */
        @ApiField(note = "mvp英雄id")
        public int mvpHeroId;

        public CrossGradeMark() {
            // Starts with an empty map so updateMark and clearMark can write to it without a null
            // check.
            if (mvpHero == null) {
                mvpHero = new HashMap<>();
            }
        }

        /**
         * 根据MVP列表计算MVP
         */
        public void calcMvpHeroTid() {
            if (MapUtils.isNotEmpty(mvpHero)) {
                // Keys are sorted by count, highest first, and the first is taken. Example:
                // {101=3, 205=5} gives 205. On tied counts, HashMap iteration order decides.
                mvpHeroId = mvpHero
                        .keySet()
                        .stream()
                        .sorted(Comparator.comparingInt(key -> mvpHero.get(key)).reversed())
                        .collect(Collectors.toList())
                        .get(0);
            } else {
                mvpHeroId = 0;
            }
        }

        /**
         * star and maxStar are not reset here.
         */
        public void clearMark() {
            winTimes = 0;
            fightTimes = 0;
            kingWinTimes = 0;
            kingFightTimes = 0;
            maxDamage = 0;
            serialWinTimes = 0;
            mvpHero.clear();
            mvpHeroId = 0;
            curSerialWinTimes = 0;
        }
    }
}
