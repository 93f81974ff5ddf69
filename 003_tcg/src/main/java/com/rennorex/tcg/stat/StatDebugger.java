package com.rennorex.tcg.stat;

import com.rennorex.basic.time.TimeCostCounter;
import com.rennorex.mysql.cli.MysqlCli;
import com.rennorex.mysql.cli.MysqlDbCli;
import com.rennorex.mysql.conf.MysqlConf;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.stat.mapper.StatMasterMapper;
import com.rennorex.tcg.stat.po.StatMasterEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.session.SqlSession;

/**
 * Manual harness for the stat pipeline. exe queues a row on the shared stat manager, while start
 * and timeUpsertMany use their own MysqlCli registered under the name "stat".
 */
public class StatDebugger {

    private MysqlCli cli = new MysqlCli();

    public void exe(MasterPO master) {
        StatMasterEntity lmp = new StatMasterEntity();
        lmp.masterIdHex = master._idHex;
        lmp.masterName = master.profile.name;
        lmp.masterLevel = master.grow.level;
        SA.stat.addMaster(lmp);

    }


    public StatDebugger start() {
        MysqlDbCli dbCli = new MysqlDbCli();
        MysqlConf conf = new MysqlConf();
        conf.host = "192.168.10.106";
        conf.port = 3306;
        conf.database = "game_ds1";
        conf.username = "stat_user";
        conf.password = "CHANGE_ME";

        // The mapper package must be passed here so the "stat" session can resolve
        // StatMasterMapper; call start before timeUpsertMany.
        dbCli.start("stat", conf, "com.rennorex.tcg.stat.mapper");
        cli.add(dbCli);
        return this;
    }

    public void timeUpsertMany(){

        // Each echoCostReset restarts the counter, so each printed cost covers only the step just
        // before it.
        TimeCostCounter tcc = new TimeCostCounter();
        SqlSession session = cli.openSession("stat");
        tcc.echoCostReset("打开会话");


        List<StatMasterEntity> itemList = new ArrayList<>();
        //填充
        for (int i = 0; i < 100 ; i++) {
            StatMasterEntity item = new StatMasterEntity();
            // Math.random makes ids differ between runs, so upsertMany writes 100 new rows each
            // time.
            item.masterIdHex = "id3@" + Math.random() + "_" + i;
            item.masterVip = i;
            itemList.add(item);
        }

        tcc.echoCostReset("生成数据");


        StatMasterMapper mapper = session.getMapper(StatMasterMapper.class);

        tcc.echoCostReset("获得mapper");

        mapper.upsertMany(itemList);
        tcc.echoCostReset("mapper.upsertMany");

        session.commit();
        tcc.echoCostReset("mapper.commit");

        session.close();
        tcc.echoCostReset("session.close");
    }
}
