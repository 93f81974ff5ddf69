/*
 * Caps one player's equipment by VIP level, but only if StatLoginMapper finds login records for
 * that player between startTime and endTime. run closes its query session in finally before
 * checking the result. deleteHandler then strips gear from heroes in offEquip before applying the
 * caps in fixByVip, so the taken-off gear is already in the bag when counts are checked. Each cap
 * comes from Game.config.equip.fix.findRow for a base row and the master's VIP level. Each stage
 * catches and logs its own exceptions.
 */
package com.rennorex.tcg.game.bug;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.item.equip.row.EquipBaseRow;
import com.rennorex.tcg.game.config.item.equip.row.EquipNumFixRow;
import com.rennorex.tcg.game.item.equip.EquipPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.stat.mapper.StatLoginFilter;
import com.rennorex.tcg.stat.mapper.StatLoginMapper;
import com.rennorex.tcg.stat.po.StatLoginEntity;
import com.rennorex.tcg.util.date.DateTools;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.SqlSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EquipBugFix2 {
    private Logger logger = LoggerFactory.getLogger(EquipBugFix2.class);
    private MasterPO master;

    private Date startTime = DateTools.parse("2020-09-25 09:30:00");
    private Date endTime = DateTools.parse("2020-09-25 10:50:00");

    public EquipBugFix2(MasterPO master){
        this.master = master;
    }

    public void run(){
        SqlSession session = SA.basis.cloud.getMysqlCli().openSession();
        List<StatLoginEntity> loginList;
        try {
            StatLoginMapper mapper = session.getMapper(StatLoginMapper.class);
            StatLoginFilter filter = new StatLoginFilter();
            filter.setBeginTime(startTime);
            filter.setEndTime(endTime);
            filter.setMasterIdHex(master._idHex);
            loginList = mapper.select(filter);
        } finally {
            session.close();
        }
        // A null or empty result means no login in the window, so nothing is changed.
        if(loginList != null && loginList.size() > 0){
            logger.info("吊人--{}在这个期间登录过{}次",master._idHex,loginList.size());
            deleteHandler();
        }
    }

    private void deleteHandler(){
        try {
            offEquip();
            fixByVip();

        }catch (Exception e){
            logger.error("",e);
        }
    }

    private void offEquip(){
        try {
            //先将神装卸下
            for(HeroPO hero:master.heros.list){
               // Slots are dropped through Iterator.remove so equipMap can be changed while it is
               // walked.
               Iterator<Map.Entry<Byte,EquipPO>> it = hero.equip.equipMap.entrySet().iterator();
               while(it.hasNext()){
                   Map.Entry<Byte,EquipPO> next = it.next();
                   EquipPO equip = next.getValue();
                   // Non-unique gear goes back to the bag as one more of its tid. Unique gear is
                   // moved as the object itself only at quality 5 with star 4 or more; otherwise
                   // it stays equipped.
                   if(!equip.unique()){
                       master.equips.addItem(equip.tid,1,null);
                       it.remove();
                       continue;
                   }
                   EquipBaseRow row = equip.getRow();
                   if(row.quality == 5 && row.star >= 4){
                       master.equips.addItem(equip,null);
                       it.remove();
                   }
               }
            }
        }catch (Exception e){
            logger.error("",e);
        }
    }

    private void fixByVip(){
        try {
            fixNormalEquip();
            fixRefineEquip();
        }catch (Exception e){
            logger.error("",e);
        }
    }

    private void fixNormalEquip(){
        Iterator<EquipPO> it = master.equips.list.iterator();
        while(it.hasNext()){
            EquipPO equip = it.next();
            EquipBaseRow row = equip.getRow();
            EquipNumFixRow fixRow = Game.config.equip.fix.findRow(row,master.vip.level);
            // Entries with no cap row for this VIP level are left as they are, and so are unique
            // entries.
            if(fixRow == null) {
                continue;
            }

            if(equip.unique()){
                continue;
            }
            //发生改变的装备
            int removeNum = equip.num - fixRow.maxNum;
            // Example: num 7 with maxNum 3 gives removeNum 4, so num becomes 3; counts at or under
            // the cap stay unchanged.
            if(removeNum > 0){
                equip.num = fixRow.maxNum;
            }
            // A zero cap drops the entry from the bag list whatever its count was.
            if(fixRow.maxNum == 0){
                it.remove();
            }
            if(removeNum > 0){
                logger.info("因为一键合成bug，玩家{}的装备{}被删除了{}件",master.profile.name,row.name,removeNum);
            }
        }
    }

    private void fixRefineEquip(){
        // Refine items are capped by the total held per config tid rather than per bag entry, e.g.
        // 10 held with maxNum 6 removes 4.
        for(EquipBaseRow baseRow:Game.config.equip.base.getList()){
            if(!baseRow.isRefine){
                continue;
            }
            EquipNumFixRow fixRow = Game.config.equip.fix.findRow(baseRow,master.vip.level);
            if(fixRow == null){
                continue;
            }
            int currentNum = master.equips.count(baseRow.tid);
            int delteNum = currentNum - fixRow.maxNum;
            if(delteNum > 0){
                master.equips.removeItem(baseRow.tid,delteNum,null);
                logger.info("因为一键合成bug，玩家{}的装备{}被删除了{}件",master.profile.name,baseRow.name,delteNum);
            }
        }
    }
}
