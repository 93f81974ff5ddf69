/*
 * Sets a task's starting progress from the player's current state, so that goals already met count
 * at once. handle reads the template's event code. For each known code it either copies a counter
 * from the master (level, best power, friend count, adventure or tower progress) or counts heroes
 * with one of the helpers, using the template's param as the star, id, grade or level. Any other
 * code leaves the value as it was.
 */
package com.rennorex.tcg.game.task;

import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.task.po.TaskItemPO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskInitValue {
    private static Logger logger = LoggerFactory.getLogger(TaskInitValue.class);

    /**
     * 初始化任务当前进度值
     *
     * @param task
     */
    public static void handle(TaskItemPO task) {
        try {
            // Any exception here, including a missing template, leaves task.value unchanged and is
            // only logged with the task tid and the stack trace.
            switch (task.getTpl().event) {
                //角色创建
                case 100:
                    // For events 100 and 101, progress is set to 1 outright and param is ignored.
                    task.value = 1;
                    break;

                //神名变更 获得无上币
                case 101:
                    task.value = 1;
                    break;

                //等级提升
                case 201:
                    task.value = task.master.grow.level;
                    break;

                //获得战力
                case 202:
                    task.value = task.master.power.valueBest;
                    break;

                //获得好友
                case 301:
                    task.value = task.master.friend.list.size();
                    break;

                //获得一定星级的英雄X个
                case 410:
                    // param is the exact star count to match, not a minimum.
                    task.value = heroStarNum(task.master, task.getTpl().param);
                    break;

                //获得指定英雄X个
                case 411:
                    task.value = heroTidNum(task.master, task.getTpl().param);
                    break;

                //升阶英雄到X阶Y个
                case 412:
                    task.value = heroGradeNum(task.master, task.getTpl().param);
                    break;

                //英雄等级达到X级Y个
                case 430:
                    // param is a minimum level; for example, heroes at levels 10, 20 and 30 with
                    // param 20 give 2.
                    task.value = heroLevelNum(task.master, task.getTpl().param);
                    break;

                //通关X关
                case 1001:
                    task.value = task.master.farm.adventure.combatIdPassed;
                    break;

                //通关试练塔X层
                case 1302:
                    task.value = task.master.farm.tower.combatNumPass;
                    break;

                // Event codes not listed here keep whatever value the task already held.
                default:
                    break;
            }
        } catch (Exception e) {
            logger.error("大概率是因为找不到tid={}的任务", task.tid, e);
        }
    }

    /**
     * 等级不低于X级的英雄数量
     *
     * @param master
     * @param level
     * @return
     */
    private static int heroLevelNum(MasterPO master, int level) {
        int num = 0;
        for (HeroPO hero : master.heros.list) {
            if (hero.level >= level) {
                num++;
            }
        }
        return num;
    }


    /**
     * 星级等于X星的英雄数量
     *
     * @param master
     * @param star
     * @return
     */
    private static int heroStarNum(MasterPO master, int star) {
        int num = 0;
        for (HeroPO hero : master.heros.list) {
            // Only an exact star match is counted, so 5-star heroes do not count toward 4.
            if (hero.getTpl().star == star) {
                num++;
            }
        }
        return num;
    }

    /**
     * 当前获得英雄tid的个数
     *
     * @param master
     * @param tid
     * @return
     */
    private static int heroTidNum(MasterPO master, int tid) {
        int num = 0;
        for (HeroPO hero : master.heros.list) {
            // Every hero whose template id matches is counted, so duplicates of the same hero each
            // add one.
            if (hero.getTpl().id == tid) {
                num++;
            }
        }
        return num;
    }

    /**
     * 阶级等于grade的数量
     *
     * @param master
     * @param grade
     * @return
     */
    private static int heroGradeNum(MasterPO master, int grade) {
        int num = 0;
        for (HeroPO hero : master.heros.list) {
            // Only an exact grade match is counted, unlike heroLevelNum, which counts levels at or
            // above.
            if (hero.grade == grade) {
                num++;
            }
        }
        return num;
    }
}
