/*
 * Adjusts one player's equipment and wallet from MySQL item records that fall between startTime
 * and endTime. run calls three passes in a fixed order. deleteByMysqlLog applies the opposite of
 * each logged equipment count for operation 620. returnM0ByMysqlLog credits back the negative
 * wallet entries of that same operation. consumeM0 charges price-based amounts for equipment
 * logged under operation 22. Each pass opens its own session, filters StatItemIOMapper by this
 * master, batches client updates in one MsgSending sent at the end, and catches and logs its own
 * exceptions so a failure does not stop the later passes.
 */
package com.rennorex.tcg.game.bug;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MsgSending;
import com.rennorex.tcg.game.config.item.equip.row.EquipBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.stat.mapper.StatItemIOMapper;
import com.rennorex.tcg.stat.po.StatItemIOEntity;
import com.rennorex.tcg.stat.vo.StatItemIOFilter;
import com.rennorex.tcg.util.date.DateTools;

import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.session.SqlSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EquipBugFix implements Runnable
{
    private Logger logger = LoggerFactory.getLogger(EquipBugFix.class);
    private MasterPO master;

    public EquipBugFix(MasterPO master) {
        this.master = master;
    }

    /**
     * These two bounds are shared by all three queries as their begin and end time.
     */
    private Date startTime = DateTools.parse("2020-09-25 09:30:00");
    private Date endTime = DateTools.parse("2020-09-25 10:50:00");

    @Override
    public void run() {
        deleteByMysqlLog();
        returnM0ByMysqlLog();
        consumeM0();
    }

    private void deleteByMysqlLog()
    {
        try (SqlSession session = SA.basis.cloud.getMysqlCli().openSession()) {
            StatItemIOMapper mapper = session.getMapper(StatItemIOMapper.class);
            StatItemIOFilter filter = new StatItemIOFilter();
            filter.setMasterIdHex(master._idHex);
            // Only page 1 with up to 10000 rows is read, so any further matching rows are not
            // processed.
            filter.setOperation(620);
            filter.setItemType((byte) 2);
            filter.setBeginTime(startTime);
            filter.setEndTime(endTime);
            filter.setPage(1);
            filter.setPageSize(10000);
            List<StatItemIOEntity> ioList = mapper.select(filter);
            MsgSending sending = new MsgSending();
            // Ascending order puts negative counts first, so re-added items count toward what
            // later removals can take; for one tid with 1 held, rows -2 then +5 add 2 (3 held) and
            // then remove 3.
            ioList.sort(Comparator.comparing(entity -> entity.itemNum));
            for(StatItemIOEntity io : ioList) {
                EquipBaseRow row = Game.config.equip.base.get(io.itemTid);
                // Unknown tids and refine equipment are skipped here.
                if(row == null || row.isRefine) {
                    continue;
                }
                // A positive count is removed but capped at what the player holds, e.g. logged 5
                // with 3 held removes 3; otherwise the count is added back as its absolute value.
                if(io.itemNum > 0) {
                    int remain = master.equips.count(io.itemTid);
                    if(remain >= io.itemNum) {
                        master.equips.removeItem(io.itemTid, (int) io.itemNum, sending);
                    } else {
                        master.equips.removeItem(io.itemTid, remain, sending);
                    }
                } else {
                    master.equips.addItem(io.itemTid, -(int) io.itemNum, sending);
                }
            }
            // Pushes all changes from this pass to the client in one batch.
            sending.send(master, false);
            session.commit();
            session.close();
        } catch (Exception e) {
            logger.error("",e);
        }
    }

    private void returnM0ByMysqlLog()
    {
        try (SqlSession session = SA.basis.cloud.getMysqlCli().openSession()) {
            StatItemIOMapper mapper = session.getMapper(StatItemIOMapper.class);
            StatItemIOFilter filter = new StatItemIOFilter();
            filter.setMasterIdHex(master._idHex);
            filter.setOperation(620);
            filter.setItemType((byte) 0);
            // Item type 0 with tid 0 limits the rows to those whose counts are summed into m0
            // below.
            filter.setItemTid(0);
            filter.setBeginTime(startTime);
            filter.setEndTime(endTime);
            filter.setPage(1);
            filter.setPageSize(10000);
            List<StatItemIOEntity> ioList = mapper.select(filter);
            MsgSending sending = new MsgSending();
            long m0 = 0;
            for(StatItemIOEntity io : ioList) {
                // Only negative entries count, by their magnitude: -100, -50 and +30 give m0 =
                // 150.
                if(io.itemNum < 0) {
                    m0 -= io.itemNum;
                }
            }
            logger.info("玩家{}因为一键合成bug 返还了{}合成消耗金币",master.profile.name,m0);
            // The whole sum is credited in one call, and positive entries are never deducted.
            master.wallet.add_m0(m0);
            sending.send(master, false);
            session.commit();
            session.close();
        } catch (Exception e) {
            logger.error("",e);
        }
    }

    private void consumeM0()
    {
        try (SqlSession session = SA.basis.cloud.getMysqlCli().openSession()) {
            StatItemIOMapper mapper = session.getMapper(StatItemIOMapper.class);
            StatItemIOFilter filter = new StatItemIOFilter();
            filter.setMasterIdHex(master._idHex);
            // Uses operation 22 on equipment rows, with the same window and paging limit as the
            // other passes.
            filter.setOperation(22);
            filter.setItemType((byte) 2);
            filter.setBeginTime(startTime);
            filter.setEndTime(endTime);
            filter.setPage(1);
            filter.setPageSize(10000);
            List<StatItemIOEntity> ioList = mapper.select(filter);
            MsgSending sending = new MsgSending();
            long m0 = 0;
            for(StatItemIOEntity io : ioList) {
                EquipBaseRow row = Game.config.equip.base.get(io.itemTid);
                if(row == null) {
                    continue;
                }
                // Refine equipment is never charged, nor is any unknown tid.
                if(row.isRefine) {
                    continue;
                }
                // Each negative entry adds price times count, e.g. price 20 and count -3 add -60,
                // so m0 builds up as a sum of these products.
                if(io.itemNum < 0) {
                    m0 += row.price * io.itemNum;
                }
            }
            EcResult result = master.wallet.add_m0(m0);
            // If add_m0 reports failure for this amount, the balance is set to zero instead.
            if(!result.ok()) {
                master.wallet.m0 = 0;
            }
            logger.info("玩家{}因为一键合成bug被回收了{}出售装备金币",master.profile.name,m0);
            sending.send(master, false);
            session.commit();
            session.close();
        } catch (Exception e) {
            logger.error("",e);
        }
    }
}
