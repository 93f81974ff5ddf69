/*
 * Scheduled Spring bean for a player assessment score. A cron trigger calls report every five
 * seconds. calcAssessValue walks the masters handed over by activeForOnline and logs each one's
 * id, name and score. The score sums weighted wallet balances, a star and level weight per hero,
 * and the assessValue row field of items in the master's bag lists and in each hero's slot maps.
 */
package com.rennorex.tcg.game.common.supc;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.item.birthchart.BirthChartPO;
import com.rennorex.tcg.game.item.collectionItem.CollectionItemPO;
import com.rennorex.tcg.game.item.equip.EquipPO;
import com.rennorex.tcg.game.item.fairy.FairyPO;
import com.rennorex.tcg.game.item.fairyfragment.FairyFragmentPO;
import com.rennorex.tcg.game.item.fragment.FragmentPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.item.prop.PropPO;
import com.rennorex.tcg.game.item.rune.RunePO;
import com.rennorex.tcg.game.master.po.MasterPO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;

@Configuration
@EnableScheduling
public class SuperviseTask {

    private Logger logger = LoggerFactory.getLogger(SuperviseTask.class);

    /**
     * Spring cron with a leading seconds field: it fires at seconds 0, 5, 10 and so on of every
     * minute.
     */
    @Scheduled(cron = "*/5 * * * * ?")
    public void report() {
    }

    private void calcAssessValue () {
        //遍历活跃角色
        Game.master.holder.activeForOnline(m -> {
            //计算评估值
            logger.info("监控报警 id:{}, name:{}, value:{} ", m.get_idHex(), m.profile.name, doCalcAssessValue(m));
        });
    }

    /**
     * The sum is held in a long, so each compound += casts the running total back to long and
     * drops any fraction. For example, val 100 plus heroExp 30 adds 0.05*30 = 1.5 and stores 101.
     * The double return type only widens that long.
     */
    private double doCalcAssessValue (MasterPO m) {
        long val = 0;
        val += 1.0 * m.wallet.m0;
        val += 5.2 * m.wallet.m1;
        val += 0.05 * m.wallet.heroExp;

        //英雄星级与等级
        for (HeroPO ht : m.heros.getList()) {
            // Each hero adds 102 per template star plus 1.2 per level. A 3-star, level-10 hero
            // adds 306 + 12 = 318.
            val += (
                    102.0 * ht.getTpl().star//这里就用初始的星级
                    +
                    1.2 * ht.level
            );
        }
        //有价物品 直接新增
        for (PropPO bean : m.props.getList()) {
            // Each bag list below adds its row's assessValue once per entry, with no multiplier.
            val += bean.getRow().assessValue;
        }
        for (FragmentPO bean : m.fragments.getList()) {
            val += bean.getRow().assessValue;
        }
        for (RunePO bean : m.runes.getList()) {
            val += bean.getRow().assessValue;
        }
        for (BirthChartPO bean : m.birthChart.getList()) {
            val += bean.getRow().assessValue;
        }
        for (FairyPO bean : m.fairy.getList()) {
            val += bean.getRow().assessValue;
        }
        for (FairyFragmentPO bean : m.fairyFragment.getList()) {
            val += bean.getRow().assessValue;
        }
        for (CollectionItemPO bean : m.collection.getList()) {
            val += bean.getRow().assessValue;
        }
        // A second pass over the heroes adds the equipment, runes, birth charts, fairies and
        // collection items held in each hero's own maps.
        for (HeroPO ht : m.heros.getList()) {
            for (EquipPO bean : ht.equip.equipMap.values()) {
                val += bean.getRow().assessValue;
            }
            for (RunePO bean : ht.rune.map.values()) {
                val += bean.getRow().assessValue;
            }
            for (BirthChartPO bean : ht.birthChart.map.values()) {
                val += bean.getRow().assessValue;
            }
            for (FairyPO bean : ht.fairy.fairyMap.values()) {
                val += bean.getRow().assessValue;
            }
            for (CollectionItemPO bean : ht.collection.csMap.values()) {
                val += bean.getRow().assessValue;
            }
        }
        return val;
    }
}
