/*
 * Turns master lifecycle events into stat rows queued on the stat manager. Account login,
 * initialization and creation each queue a login row tagged with action 1, 2 or 3. Creation,
 * initialization of an already created master, going offline and renaming also queue a snapshot of
 * the master. Creation also asks the platform whether the device or IP is new, queues a new-user
 * row for today when either is, and reports the login device to the stat API.
 */
package com.rennorex.tcg.stat.handler;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.platform.player.vo.PlayerCheckFirstReq;
import com.rennorex.platform.player.vo.PlayerCheckFirstResp;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.stat.login.FirstLogin;
import com.rennorex.tcg.stat.po.StatLoginEntity;
import com.rennorex.tcg.stat.po.StatMasterEntity;
import com.rennorex.tcg.stat.vo.StatImportNewVO;

import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StatEventHandler {

    private Logger logger = LoggerFactory.getLogger(StatEventHandler.class);


    /**
     * 账号登录后
     */
    public void onAccountLogin(MasterPO master) {
        masterToLogin(master, 1);
    }

    /**
     * 角色创建后
     */
    public void onMasterCreate(MasterPO master) {
        masterToLogin(master, 3);
        logMaster(master);

        //检查是否为新设备或新IP
        PlayerCheckFirstReq req = new PlayerCheckFirstReq();
        // The IMEI and IP are stored on the request and read back from it for the device report
        // below.
        req.setIMEI(master.cur.cc().IMEI);
        req.setIp(master.cur.cc().ip);
        EcResult<PlayerCheckFirstResp> r_pcf = SA.api.login.player.checkFirst(req);
        // When the check fails, only the error is logged; neither the new-user row nor the device
        // report is sent.
        if (r_pcf.ok() == false) {
            //平台接口错误
            logger.error("SA.api.getLogin().player.checkFirst错误：{}", r_pcf.getErrormsg());
        } else {

            //更新 平台的 新增用户的统计数据
            PlayerCheckFirstResp resp = r_pcf.getData();
            // Each flag becomes 1 or 0 on its own, so a new IP on a known device gives newIMEI 0
            // and newIp 1. When neither is new, no row is queued.
            if (resp.newIMEI || resp.newIp) {
                StatImportNewVO imp = new StatImportNewVO();
                imp.setSrvCode(master.srv.code);

                //重置为零点时间的date
                Calendar cal = Calendar.getInstance();
                // Clearing the time fields gives local midnight of the current day, so every row
                // from one day carries the same ymd.
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);

                imp.setYmd(cal.getTime());
                imp.setNewIMEI(resp.newIMEI ? 1 : 0);
                imp.setNewIp(resp.newIp ? 1 : 0);
                imp.setPlatformCode(master.account.platformCode);
                imp.setChannelCode(master.account.channelCode);
                SA.stat.addImportNew(imp);
            }

            //登录者统计
            FirstLogin firstLogin = new FirstLogin();
            firstLogin.setIMEI(req.getIMEI());
            firstLogin.setSrvCode(master.srv.code);
            firstLogin.setIp(req.getIp());
            // Sent on every successful check, whether or not the device or IP was new.
            SA.api.stat.login.loginImei(firstLogin);
        }

    }

    /**
     * 角色初始化后
     */
    public void onMasterInit(MasterPO master) {

        masterToLogin(master, 2);

        if (master.created) {  //只有角色已创建，才去更新角色的数据
            logMaster(master);
        }
    }

    /**
     * 将master 转入 login
     */
    private void masterToLogin(MasterPO master, int action) {

        StatLoginEntity item = new StatLoginEntity();
        item.action = action;
        // Before creation the id and name are left unset, so the row carries only account, device
        // and server data.
        if (master.created) {   //只有角色创建后才有的属性
            item.masterIdHex = master._idHex;
            item.masterName = master.profile.name;
        }
        item.account = master.account;
        item.srvCode = Game.env.srvCode;

        item.ip = master.cur.cc().ip;
        item.IMEI = master.cur.cc().IMEI;
        item.clientType = master.cur.cc().clientType;
        // This is the time the row was queued, not the time of the database write, which happens
        // when the stat manager next flushes.
        item.time = new Date();

        item.loginTimesTotal = master.archive.loginTimesTotal;

        //插入日志
        SA.stat.addLogin(item);
    }

    /**
     * 角色下线后
     */
    public void onMasterOffline(MasterPO master) {
        logMaster(master);
    }

    /**
     * 记录角色
     */
    private void logMaster(MasterPO master) {
        StatMasterEntity item = new StatMasterEntity();   //将角色信息添加到日志表
        item.read(master);
        SA.stat.addMaster(item);
    }

    /**
     * 角色更名
     */
    public void onMasterChangeName(MasterPO master) {
        logMaster(master);

        //角色更名后，通知帐号DB更新
        SA.clients.addMasterToAccountDB(master);

    }
}
