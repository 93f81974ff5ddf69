/*
 * Turns a code string into a BirthChartOnPO. SplitParser reads the string into entries with a tid,
 * a level and a comma list of attribute ids. Each entry with a known base row becomes a
 * BirthChartPO placed in the next slot, starting at 1. An unknown tid is skipped without using up
 * a slot.
 */
package com.rennorex.tcg.game.item.birthchart;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartBaseRow;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartRandomAttrRow;
import com.rennorex.tcg.game.hero.birthchart.po.BirthChartOnPO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CustomBirthChart
{
    @SplitParse
    (
            order = 0, note = "命格id", defaultValue = "1"
    )
    public int    tid;
    
    @SplitParse
    (
            order = 1, note = "等级", defaultValue = "1"
    )
    public int    level;
    
    @SplitParse
    (
            order = 2, note = "随机属性id", defaultValue = "1,2"
    )
    public String randomAttrs;
    
    public static BirthChartOnPO getBirthChart(String birthChartCode)
    {
        BirthChartOnPO birthChartOnPO = new BirthChartOnPO();
        // Creates the holder before the slots are filled.
        birthChartOnPO.initialize(null, null);
        List<CustomBirthChart> list = SplitParser.parse(CustomBirthChart.class, birthChartCode);
        
        byte birthChartPos = 1;
        for (CustomBirthChart cfg : list)
        {
            //找模板
            BirthChartBaseRow baseRow = Game.config.birthChart.base.get(cfg.tid);
            if (baseRow == null)
            {
                continue;
            }
            BirthChartPO birthChart = new BirthChartPO();
            // Must run before the random attributes are added, because it creates the randomAttrs
            // map.
            birthChart.initialize(null);
            birthChart.tid = cfg.tid;
            birthChart.num = 1;
            birthChart.level = cfg.level;
            // exp is filled from getLevelByExp with the quality, the configured level and a grade
            // argument of 10.
            birthChart.exp = Game.config.birthChart.exp.getLevelByExp(baseRow.quality, cfg.level, 10);
            
            //随机属性
            int attrPos = 1;
            // Blank pieces and ids with no config row are skipped without advancing attrPos, so
            // the slots stay contiguous. For example, "3,,999,5" with 999 unknown gives {1:3,
            // 2:5}. A non-numeric piece makes parseInt throw.
            for (String str : cfg.randomAttrs.split(","))
            {
                if (StringUtils.isBlank(str)) continue;
                int attrId = Integer.parseInt(str);
                BirthChartRandomAttrRow attrRow = Game.config.birthChart.randomAttr.get(attrId);
                if (attrRow == null) continue;
                birthChart.randomAttrs.put(attrPos, attrId);
                attrPos++;
            }
            
            birthChartOnPO.map.put(birthChartPos, birthChart);
            birthChartPos++;
        }
        
        return birthChartOnPO;
    }
}
