/*
 * Holds one day's participation records, one StatParticipateMasterSet per feature ID, stored under
 * a fixed key. update compares the stored year, month and day with the current local date and
 * swaps in an empty list when any of them differs. getItem needs itemList to be non-null, which
 * initialize provides, or an update that sees the date change. getItem finds a set by feature ID
 * with a linear scan and appends a new set when none matches, so the list holds at most one set
 * per ID.
 */
package com.rennorex.tcg.stat.handler.participate;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 玩家功能记录缓存
 */
@ApiClass(note = "今日参与度统计")
public class StatParticipateStore extends KvMongo {

    @ApiField(note = "年")
    @MongoMark
    public int year;

    @ApiField(note = "月")
    @MongoMark
    public int month;

    @ApiField(note = "日")
    @MongoMark
    public int day;

    @ApiField(note = "功能角色记录数组")
    @MongoMark(elementClass = StatParticipateMasterSet.class)
    public List<StatParticipateMasterSet> itemList;

    /**
     * 构造器
     */
    public StatParticipateStore(){
        this.key = "stat.participate.master";
    }


    /**
     * A freshly loaded or constructed store may still have a null list, and getItem would then
     * fail on its loop.
     */
    public void initialize(){
        if (itemList == null){
            itemList = new ArrayList<>();
        }
    }

    /**
     * 获取功能记录，不存在则新建
     * @param funcId 功能ID
     * @return 功能记录
     */
    public StatParticipateMasterSet getItem(int funcId){
        for (StatParticipateMasterSet item : itemList){
            if (item.funcId == funcId){
                return item;
            }
        }
        // The new set is added to the list before it is returned, so records made on it are kept
        // in this store.
        StatParticipateMasterSet item = new StatParticipateMasterSet();
        item.funcId = funcId;
        itemList.add(item);
        return item;
    }


    /**
     * 每次取值都需要更新，看是否需要重置
     */
    public void update(){
        Calendar cal = Calendar.getInstance();
        int curYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so adding 1 stores January as 1.
        int curMonth = cal.get(Calendar.MONTH)+1;
        int curDay = cal.get(Calendar.DATE);

        // A new instance has year 0, so its first update always takes this branch and sets up the
        // list.
        if (this.year != curYear || this.month != curMonth || this.day != curDay){
            this.year = curYear;
            this.month = curMonth;
            this.day = curDay;
            // Any change of date, forward or backward, throws away the earlier day's records.
            this.itemList = new ArrayList<>();
        }

    }


}
