/*
 * Loads reward-task settings into static fields. initialize reads each value from GDParamTool by
 * parameter id, with a default, and then builds the derived MixRes costs and the first-refresh
 * task list from those values. Until initialize runs, the int fields are 0 and the MixRes and list
 * fields are null.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬赏任务
 */
@ApiClass(note = "悬赏任务")
public class GDRewardTask
{
    @ApiField(note = "每日免费刷新次数")
    public static int FREE_TIME;
    
    @ApiField(note = "道具刷新使用的道具")
    private static String ITEM_CFG;
    
    @ApiField(note = "元宝刷新的价格")
    public static int M1;
    
    @ApiField(note = "每次刷新出的任务数量")
    public static int TASK_REFRESH_NUM;
    
    @ApiField(note = "银两的最大值")
    public static int MAX_SILVER;
    
    @ApiField(note = "首次刷新任务组序列")
    public static String FIRST_CHEAT_TASK_STR;
    
    public static MixRes ITEM_CONSUME;
    public static MixRes M1_CONSUME;
    public static List<Integer> FIRST_CHEAT_TASK;
    
    public static void initialize()
    {
        FREE_TIME = GDParamTool.getInt(11000, 2);
        ITEM_CFG = GDParamTool.getString(11001, "3:100027:1");
        M1 = GDParamTool.getInt(11002, 50);
        TASK_REFRESH_NUM = GDParamTool.getInt(11003, 6);
        MAX_SILVER = GDParamTool.getInt(11004, 22000);
        FIRST_CHEAT_TASK_STR = GDParamTool.getString(11005, "1003#2003");
        ITEM_CONSUME = new MixRes();
        ITEM_CONSUME.parse(ITEM_CFG);
        M1_CONSUME = new MixRes();
        // M1 is copied into the item when the item is built, so reassigning M1 later does not
        // change M1_CONSUME.
        M1_CONSUME.addItem(new MixResItem((byte) 0, 1, M1));
        // With the default "1003#2003" this yields [1003, 2003]. A blank or non-numeric segment
        // makes parseInt throw, which leaves the list partly filled.
        String[] split = FIRST_CHEAT_TASK_STR.split("#");
        FIRST_CHEAT_TASK = new ArrayList<>();
        for (String str : split)
        {
            FIRST_CHEAT_TASK.add(Integer.parseInt(str));
        }
    }
}
