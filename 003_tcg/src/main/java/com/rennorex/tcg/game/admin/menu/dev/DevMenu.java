/*
 * Registers developer debugging commands under 开发调试. The commands exercise platform and SDK calls,
 * memory and GC probes, and key-value store writes and reads. Others log every player out, send
 * heartbeats, upload statistics and send supervise reports. The lambdas act directly on the global
 * Game and SA objects and the acting player, and several only print to standard output. The static
 * count is shared by every DevMenu instance and numbers the test mails.
 */
package com.rennorex.tcg.game.admin.menu.dev;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.platform.app.AppEntity;
import com.rennorex.tcg.console.game.SuperviseReportEntity;
import com.rennorex.tcg.db.kv.KvSampleCat;
import com.rennorex.tcg.db.kv.KvSampleDog;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.common.msg.HeartbeatResp;
import com.rennorex.tcg.game.common.supc.SuperviseUtils;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.util.test.HeapIncreaser;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.stat.res.RoleKeyNumEntity;
import com.rennorex.tcg.stat.res.RoleKeyNumWriter;
import com.rennorex.tcg.test.leak.MemLeakJob;

import java.util.ArrayList;
import java.util.List;

public class DevMenu extends MenuSetup {

    /**
     * Starts at 1 and is incremented after each use, so successive test mails carry different
     * content.
     */
    private static int count = 1;

    public DevMenu() {
        super("开发调试");

        reg("微信屏蔽接口", 0, "", (master, params) -> {
            // First the connection's game id is set, a matching app is added to the platform list
            // and the forbidden-word flag is enabled. Only then is yzx.wxForbiddenWord called, so
            // the check runs with these values in place.
            master.cur.cc().gameId = "YOUR_GAME_ID";
            AppEntity app = new AppEntity();
            app.setGameId("YOUR_GAME_ID");
            app.setGameKey("YOUR_GAME_KEY");
            SA.basis.platform.getAppList().add(app);
            SA.basis.loading.getSelf().getExt().setWxForbiddenWord(true);
            EcResult r = Game.sdk.yzx.wxForbiddenWord(master,"我是好人");
            System.out.println("r="+r);
        });
        reg("内存泄露排查", 0, "参数1：暂无", (master, params) -> {
            MemLeakJob job = new MemLeakJob();
            job.run();
        });
        reg("加英雄", 0, "", (master, params) -> {
            master.heros.addItem(202101,1,null);
            master.heros.addItem(201301,1,null);
            master.heros.addItem(101201,1,null);
            master.heros.addItem(300401,1,null);
            master.heros.addItem(400101,1,null);
        });
        reg("离线邮箱", 0, "", (master, params) -> {
            // count++ puts the current value in the content and then increments it.
            MailPO mail = new MailBuilder().setContent("假装boss挑战"+(count++)).setOperation(2000).build();
            Game.mail.sendToBox(master._idHex,mail);
            // onShutdown runs right after sendToBox, with this mail already sent to the box.
            Game.mail.onShutdown();
        });
        reg("写入", 1, "KV", (master, params) -> {
            // The name defaults to 老王 and is prefixed with 狗 for the dog sample and 猫 for the cat
            // sample.
            String name = toString(params,0,"老王");
            KvSampleDog dog = KvSampleDog.demo();
            dog.name = "狗"+name;
            Game.db.kv.save(dog);

            KvSampleCat cat = KvSampleCat.demo();
            cat.name = "猫"+name;
            Game.db.kv.save(cat);
            Game.common.notice.message(master, "写入了");
        });
        reg("读取", 0, "KV", (master, params) -> {
            KvSampleDog dog = Game.db.kv.find("sample.dog",KvSampleDog.class);
            System.out.println("读取到"+dog);

            KvSampleCat cat = Game.db.kv.find("sample.cat",KvSampleCat.class);
            System.out.println("读取到"+cat);

            KvSampleCat none = Game.db.kv.find("test.null",KvSampleCat.class);
            System.out.println("读取到"+none);

            Game.common.notice.message(master, "读取了");
        });
        reg("全员下线", 0, "", (master, params) -> {
            // Each active player is set offline and its connection kicked. The holder is cleared
            // only after the loop ends, so clearing does not change the collection while it is
            // being walked.
            Game.master.holder.activeForEach(m -> {
                m.offline();
                m.cur.cc().kickOff();
            });
            Game.master.holder.clear();
        });
        reg("给所有在线玩家心跳", 0, "通过遍历方式发送，不采用广播模式", (master, params) -> {
            // A new HeartbeatResp is built and sent immediately to each online player in turn.
            Game.master.holder.activeForOnline(m -> new HeartbeatResp().sendNow(m));
        });
        reg("执行GC", 0, "立即发起一次GC", (master, params) -> {
            System.gc();//建议系统执行gc，但执不执行取决于系统。
            Game.common.notice.message(master, "执行成功");
        });
        reg("制造一次异常", 0, "数组越界异常", (master, params) -> {
            // The array has length 1, so reading index 2 throws ArrayIndexOutOfBoundsException.
            int arr[] = new int[]{1};
            System.out.println(arr[2]);
        });
        reg("占据堆内存", 1, "参数1：程度", (master, params) -> {
            long level = toLong(params,0,1);
            // The level is scaled by 1024*1024, so level 2 creates 2,097,152 HeapIncreaser
            // objects. 释放堆内存 calls HeapIncreaser.clear for the matching release.
            long len = level*1024*1024;
            for (long i = 0; i<len; i++) {
                new HeapIncreaser();
            }
        });
        reg("释放堆内存", 0, "参数1：标记词", (master, params) -> {
            HeapIncreaser.clear();
        });
        reg("查看消息消耗统计", 1, "参数1：标记词", (master, params) -> {
            // The prefix defaults to 查看消息消耗统计--> and is followed by the cost statistics printout,
            // which is both logged and shown to the player.
            String content = toString(params,0,"查看消息消耗统计-->") + SA.message.costStat.print();
            logger.info(content);
            Game.common.notice.message(master, content);
        });
        reg("统计临时", 0, "", (master, params) -> {
            RoleKeyNumEntity item = RoleKeyNumWriter.build(master);
            List<RoleKeyNumEntity> itemList = new ArrayList<>();
            itemList.add(item);
            // A one-entry batch built from the acting player is uploaded, and the returned result
            // is shown to the player.
            EcResult r = SA.api.stat.res.updateBatch(WebApiAuth.SECRET,itemList);
            Game.common.notice.message(master,r);
        });
        //self-dev-supervise-begin
        reg("监控报警", 1, "参数无", (master, params) -> {
            SuperviseReportEntity data = new SuperviseReportEntity();
            data.setEvent("assess-warn");
            data.setDetail("玩家近期操作有：高级召唤、高级召唤、友情召唤");
            // writeTo is applied with the acting player before the filled entity is passed to
            // report.
            SuperviseUtils.writeTo(master,data);
            Game.common.supervise.report(data);
        });
        //self-dev-supervise-end

    }

}
