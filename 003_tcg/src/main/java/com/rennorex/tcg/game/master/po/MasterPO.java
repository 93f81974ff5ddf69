/*
 * MasterPO holds one player character's saved state as a MongoPO built from many module objects,
 * plus three JSON-ignored runtime helpers that are each constructed around this instance. Its
 * lifecycle runs through initialize, which fills any missing module with a new instance and lets
 * each module set itself up against this master. onCreate nudges a handful of nested parts on
 * first storage, update and onEnter fan out to chosen modules, and offline tears down session
 * state under a lock. In initialize, update and onEnter, most module calls are wrapped one by one,
 * so a failing module is logged and the rest still run. getBag maps numeric bag type codes to the
 * bag fields.
 */
package com.rennorex.tcg.game.master.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.activity.MyActivityPO;
import com.rennorex.tcg.game.artifact.po.MyArtifactPO;
import com.rennorex.tcg.game.bag.po.BagAction;
import com.rennorex.tcg.game.bag.po.BagBirthChartPO;
import com.rennorex.tcg.game.bag.po.BagCollectionItemPO;
import com.rennorex.tcg.game.bag.po.BagEquipPO;
import com.rennorex.tcg.game.bag.po.BagFairyFragmentPO;
import com.rennorex.tcg.game.bag.po.BagFairyPO;
import com.rennorex.tcg.game.bag.po.BagFragmentPO;
import com.rennorex.tcg.game.bag.po.BagHeroPO;
import com.rennorex.tcg.game.bag.po.BagPO;
import com.rennorex.tcg.game.bag.po.BagPropPO;
import com.rennorex.tcg.game.bag.po.BagRunePO;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.birthchart.share.BagBirthChartSharePO;
import com.rennorex.tcg.game.blog.po.BlogPO;
import com.rennorex.tcg.game.chat.MyChatPO;
import com.rennorex.tcg.game.farm.MyFarmPO;
import com.rennorex.tcg.game.fight.my.MyFightPO;
import com.rennorex.tcg.game.friend.po.MyFriendPO;
import com.rennorex.tcg.game.guide.GuidePO;
import com.rennorex.tcg.game.guild.po.MyGuildPO;
import com.rennorex.tcg.game.hero.share.HeroSharePO;
import com.rennorex.tcg.game.history.po.MyHistoryPO;
import com.rennorex.tcg.game.invite.po.MyInvitePO;
import com.rennorex.tcg.game.mail.po.MyMailPO;
import com.rennorex.tcg.game.master.MasterCurrent;
import com.rennorex.tcg.game.master.MasterListener;
import com.rennorex.tcg.game.master.MasterListenerEntry;
import com.rennorex.tcg.game.master.po.log.LogPO;
import com.rennorex.tcg.game.master.vip.VipPO;
import com.rennorex.tcg.game.mix.MyMixPO;
import com.rennorex.tcg.game.pay.po.MyPayPO;
import com.rennorex.tcg.game.pvp.MyPvpPO;
import com.rennorex.tcg.game.replay.MyReplayPO;
import com.rennorex.tcg.game.res.po.MyResPO;
import com.rennorex.tcg.game.show.po.MyShowPO;
import com.rennorex.tcg.game.task.po.MyTaskPO;
import com.rennorex.tcg.game.totem.po.MyTotemPO;
import com.rennorex.tcg.game.video.hall.po.MyVideoHallPO;
import com.rennorex.tcg.game.yoke.YokePO;
import com.rennorex.tcg.sa.SA;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 类名字：MasterPO<br>
 * 功能：主角数据
 */
@ApiClass(note = "主角")
public class MasterPO extends MongoPO {
    /**
     * Shared by the guarded helpers and by offline, so errors from any module land in one log
     * under this class name.
     */
    private static Logger logger = LoggerFactory.getLogger(MasterPO.class);
    /** 主角的当前数据 **/
    @JsonIgnore
    @ApiField(note = "主角当前数据", description = "下线后丢失")
    public MasterCurrent cur = new MasterCurrent(this);
    /** 主角的事件监听表 **/
    @JsonIgnore
    @ApiField(note = "主角事件监听", description = "下线后丢失")
    public MasterListener listener = new MasterListenerEntry(this);
    /** 主角背包操作 **/
    @JsonIgnore
    @ApiField(note = "主角背包操作", description = "具体内容详见各细分背包")
    public BagAction bag = new BagAction(this);

    /**
     * Stored like the modules below, but never read or set inside this class, so a new instance
     * starts false until other code changes it.
     */
    @MongoMark
    @ApiField(note = "是否被创建")
    public boolean created;
    /** 主角在本服的ID **/
    @MongoMark
    @ApiField(note = "主角在本服的ID")
    public int mid;
    /** 持久化对象事例 **/
    @MongoMark
    @ApiField(note = "持久化对象例子")
    public SamplePO sample;
    /** 归属账号信息 **/
    @MongoMark
    @ApiField(note = "归属账号信息")
    public AccountPO account;
    /** 主角战力 **/
    @MongoMark
    @ApiField(note = "主角战力")
    public PowerPO power;
    /** 角色档案 **/
    @MongoMark
    @ApiField(note = "角色档案")
    public ArchivePO archive;
    /** 实时状态 **/
    @MongoMark
    @ApiField(note = "实时状态")
    public StatusPO status;
    /** 支付数据 **/
    @MongoMark
    @ApiField(note = "支付数据")
    public MyPayPO pay;
    /** 所属区服数据 **/
    @MongoMark
    @ApiField(note = "所属区服数据")
    public SrvPO srv;
    /** 个人简介 **/
    @MongoMark
    @ApiField(note = "个人简介")
    public ProfilePO profile;
    /** 战斗数据 **/
    @MongoMark
    @ApiField(note = "战斗数据")
    public MyFightPO fight;
    /** 邮件模块数据 **/
    @MongoMark
    @ApiField(note = "邮件数据")
    public MyMailPO mail;
    /** 主角成长模块 **/
    @MongoMark
    @ApiField(note = "主角成长数据",description = "主角经验等级")
    public GrowPO grow;
    /** 灵田模块数据 **/
    @MongoMark
    @ApiField(note = "farm数据")
    public MyFarmPO farm;
    /**
     * pvp goes through initialize, update and offline, the same path as farm and mix.
     */
    @MongoMark
    @ApiField(note = "pvp数据")
    public MyPvpPO pvp;
    /**
     * Unlike pvp, mix also runs its own onCreate, so it must be non-null before onCreate is
     * called.
     */
    @MongoMark
    @ApiField(note = "混合玩法数据")
    public MyMixPO mix;
    /** 钱包模块 **/
    @MongoMark
    @ApiField(note = "主角钱包",description = "各种数值货币皆在此处")
    public WalletPO wallet;
    /** vip模块数据 **/
    @MongoMark
    @ApiField(note = "vip数据")
    public VipPO vip;
    /** 主角背包 之 英雄 **/
    @MongoMark
    @ApiField(note = "主角背包 之 英雄")
    public BagHeroPO heros;
    /** 主角背包 之 装备 **/
    @MongoMark
    @ApiField(note = "主角背包 之 装备")
    public BagEquipPO equips;
    /** 主角背包 之 道具 **/
    @MongoMark
    @ApiField(note = "主角背包 之 道具")
    public BagPropPO props;
    /** 主角背包 之 碎片 **/
    @MongoMark
    @ApiField(note = "主角背包 之 碎片")
    public BagFragmentPO fragments;
    /** 主角背包 之 符文 **/
    @MongoMark
    @ApiField(note = "主角背包 之 符文")
    public BagRunePO runes;
    /** 主角背包 之 兽魂 **/
    @MongoMark
    @ApiField(note = "主角背包 之 兽魂")
    public BagBirthChartPO birthChart;
    /** 主角背包 之 仙器 **/
    @MongoMark
    @ApiField(note = "主角背包 之 仙器")
    public BagFairyPO fairy;
    /** 主角背包 之 仙器碎片 **/
    @MongoMark
    @ApiField(note = "主角背包 之 仙器碎片")
    public BagFairyFragmentPO fairyFragment;
    /** 主角背包 之 藏品 **/
    @MongoMark
    @ApiField(note = "主角背包 之 藏品")
    public BagCollectionItemPO collection;
    /** 我的法宝数据 **/
    @MongoMark
    @ApiField(note = "我的法宝数据")
    public MyArtifactPO artifact;
    /** 我的图腾数据 **/
    @MongoMark
    @ApiField(note = "我的图腾数据")
    public MyTotemPO totem;
    /** 我的公会数据 **/
    @MongoMark
    @ApiField(note = "我的公会数据")
    public MyGuildPO guild;
    /** 我的好友数据 **/
    @MongoMark
    @ApiField(note = "我的好友数据")
    public MyFriendPO friend;
    /** 我的聊天数据 **/
    @MongoMark
    @ApiField(note = "我的聊天数据")
    public MyChatPO chat;
    /** 系统配置 **/
    @MongoMark
    @ApiField(note = "系统配置")
    public SystemPO system;
    /** 资源线相关数据持久化对象 **/
    @MongoMark
    @ApiField(note = "资源线相关数据持久化对象")
    public MyResPO res;
    /** 玩家自己的运营活动记录 **/
    @MongoMark
    @ApiField(note = "玩家自己的运营活动记录")
    public MyActivityPO activity;
    /** 我的邀请数据 **/
    @MongoMark
    @ApiField(note = "我的邀请数据")
    public MyInvitePO invite;
    /** 个人空间，该数据结构仅是个人空间的一部分，是专属于个人空间的记录数据，比如好友留言 **/
    @MongoMark
    @ApiField(note = "个人空间",description = "该数据结构仅是个人空间的一部分，是专属于个人空间的记录数据，比如好友留言")
    public BlogPO blog;
    /** 主角历史 **/
    @MongoMark
    @ApiField(note = "主角历史",description = "玩家各种历程数据，是成就等系统的基础")
    public MyHistoryPO history;
    /** 主角任务记录 **/
    @MongoMark
    @ApiField(note = "主角任务记录")
    public MyTaskPO task;
    /** 笔记本 **/
    @MongoMark
    @ApiField(note = "笔记本")
    public NotePO note;
    /** 玩家展示 **/
    @MongoMark
    @ApiField(note = "玩家展示")
    public MyShowPO show;
    /** 录像 **/
    @MongoMark
    @ApiField(note = "录像")
    public MyReplayPO replay;
    /** 录像馆 **/
    @MongoMark
    @ApiField(note = "录像馆")
    public MyVideoHallPO videoHall;
    /** 主角日志 **/
    @MongoMark
    @ApiField(note = "主角日志")
    public LogPO log;
    /** 跨天跨周跨月触发器 **/
    @MongoMark
    @ApiField(note = "跨天跨周跨月触发器")
    public SpanTriggerPO spanTrigger;
    /** 羁绊 **/
    @ApiField(note = "羁绊")
    @MongoMark
    public YokePO yoke;
    /** 兽魂共享 **/
    @ApiField(note = "兽魂共享")
    @MongoMark
    public BagBirthChartSharePO bcShareBag;
    /** 引导领取 **/
    @ApiField(note = "引导领取")
    @MongoMark
    public GuidePO guide;
    /** 英雄共享 **/
    @ApiField(note = "英雄共享")
    @MongoMark
    public HeroSharePO heroShareBag;

    /**
     * 何种情况下的持久化对象需要额外指定一下第一次被存入的命令，在这里写
     */
    public void onCreate(){
        // Reaches into nested parts such as res.rewardTask and farm.adventure with no null checks
        // and no try block, so call it only after initialize has filled the modules; otherwise a
        // NullPointerException ends the method and later parts, such as friend.apply, are skipped.
        spanTrigger.onCreate();
        res.rewardTask.onCreate();
        show.headFrame.onCreate();
        farm.adventure.onCreate();
        mix.onCreate();
        friend.apply.onCreate();
    }

    /**
     * 为null的模块先补上新对象，再逐个初始化
     */
    public void initialize(){
        // Each module is first defaulted and then initialized, pair by pair, so the instance
        // handed to initializeMPO is never null. Calling this again keeps every loaded module and
        // only re-runs its initialize step.
        if(sample == null) sample = new SamplePO();
        initializeMPO(sample,"sample");
        // account is only defaulted here; it gets no initializeMPO call.
        if(account == null) account = new AccountPO();
        if(power == null) power = new PowerPO();
        initializeMPO(power,"power");
        if(archive == null) archive = new ArchivePO();
        initializeMPO(archive,"archive");
        if(status == null) status = new StatusPO();
        initializeMPO(status,"status");
        if(srv == null) srv = new SrvPO();
        // srv is set up by its own no-argument initialize outside the guard, so an exception there
        // escapes this method and every module after it is left null or uninitialized.
        srv.initialize();
        if(pay == null) pay = new MyPayPO();
        initializeMPO(pay,"pay");
        if(profile == null) profile = new ProfilePO();
        initializeMPO(profile,"profile");
        if(wallet == null) wallet = new WalletPO();
        initializeMPO(wallet,"wallet");
        if(vip == null) vip = new VipPO();
        initializeMPO(vip,"vip");
        if(grow == null) grow = new GrowPO();
        initializeMPO(grow,"grow");
        if(farm == null) farm = new MyFarmPO();
        initializeMPO(farm,"farm");
        if(pvp == null) pvp = new MyPvpPO();
        initializeMPO(pvp,"pvp");
        if(mix == null) mix = new MyMixPO();
        initializeMPO(mix,"mix");
        if(fight == null) fight = new MyFightPO();
        initializeMPO(fight,"fight");
        if(mail == null) mail = new MyMailPO();
        initializeMPO(mail,"mail");
        if(heros == null) heros = new BagHeroPO();
        initializeMPO(heros,"heros");
        if(equips == null) equips = new BagEquipPO();
        initializeMPO(equips,"equips");
        if(props == null) props = new BagPropPO();
        initializeMPO(props,"props");
        if(fragments == null) fragments = new BagFragmentPO();
        initializeMPO(fragments,"fragments");
        if(runes == null) runes = new BagRunePO();
        initializeMPO(runes,"runes");
        if(birthChart == null) birthChart = new BagBirthChartPO();
        initializeMPO(birthChart,"birthChart");
        if(fairy == null) fairy = new BagFairyPO();
        initializeMPO(fairy,"fairy");
        if(fairyFragment == null) fairyFragment = new BagFairyFragmentPO();
        initializeMPO(fairyFragment,"fairyFragment");
        if(collection == null) collection = new BagCollectionItemPO();
        initializeMPO(collection,"Collection");
        if(artifact == null) artifact = new MyArtifactPO();
        initializeMPO(artifact,"artifact");
        if(totem == null) totem = new MyTotemPO();
        initializeMPO(totem,"totem");
        if(guild == null) guild = new MyGuildPO();
        initializeMPO(guild,"guild");
        if(friend == null) friend = new MyFriendPO();
        initializeMPO(friend,"friend");
        if(chat == null) chat = new MyChatPO();
        initializeMPO(chat,"chat");
        if(system == null) system = new SystemPO();
        initializeMPO(system,"system");
        if(res == null) res = new MyResPO();
        initializeMPO(res,"res");
        if(activity == null) activity = new MyActivityPO();
        initializeMPO(activity,"activity");
        if(invite == null)invite = new MyInvitePO();
        initializeMPO(invite,"invite");
        if(blog == null)blog = new BlogPO();
        initializeMPO(blog,"blog");
        if(history == null)history = new MyHistoryPO();
        initializeMPO(history,"history");
        if(task == null)task = new MyTaskPO();
        initializeMPO(task,"task");
        if(note == null)note = new NotePO();
        initializeMPO(note,"note");
        if(show == null)show = new MyShowPO();
        initializeMPO(show,"show");
        if(replay == null)replay = new MyReplayPO();
        initializeMPO(replay,"replay");
        if(videoHall == null)videoHall = new MyVideoHallPO();
        initializeMPO(videoHall,"videoHall");
        if(log == null)log = new LogPO();
        initializeMPO(log,"log");
        if(spanTrigger == null)spanTrigger = new SpanTriggerPO();
        initializeMPO(spanTrigger,"spanTrigger");
        if (null == yoke) yoke = new YokePO();
        initializeMPO(yoke,"yoke");
        if (null == bcShareBag) bcShareBag = new BagBirthChartSharePO();
        initializeMPO(bcShareBag,"bcShareBag");
        if (null == guide) guide = new GuidePO();
        initializeMPO(guide,"guide");
        if (null == heroShareBag) heroShareBag = new HeroSharePO();
        initializeMPO(heroShareBag,"heroShareBag");
     }

    /**
     * Catches Exception, not Error, and logs the given name so the log says which module failed;
     * the module stays assigned even if its setup stopped partway.
     */
    private void initializeMPO(MPO module,String moduleName){
        try{
            module.initialize(this);
        }catch (Exception e){
            logger.error("模块["+moduleName+"]初始化错误",e);
        }
    }

    /**
     * 需要update的数据一个都不能少
     */
    public void update(){
        // Only the modules listed here are refreshed; fields such as wallet, vip, fragments or
        // runes are not reached through this method. Each call is guarded on its own, so one
        // failure does not skip the rest, and a module that is still null shows up as a logged
        // NullPointerException.
        updateSafe(sample);
        updateSafe(power);
        updateSafe(yoke);
        updateSafe(heros);
        updateSafe(props);
        updateSafe(equips);
        updateSafe(collection);
        updateSafe(birthChart);
        updateSafe(fairy);
        updateSafe(fairyFragment);
        updateSafe(task);
        updateSafe(history);
        updateSafe(artifact);
        updateSafe(farm);
        updateSafe(pvp);
        updateSafe(mix);
        updateSafe(totem);
        updateSafe(guild);
        updateSafe(system);
        updateSafe(activity);
        updateSafe(invite);
        updateSafe(show);
        updateSafe(res);
        updateSafe(mail);
        updateSafe(pay);
        updateSafe(spanTrigger);
        updateSafe(bcShareBag);
        updateSafe(guide);
        updateSafe(heroShareBag);
    }

    /**
     * The log message is empty, so only the stack trace identifies which module threw.
     */
    private void updateSafe(MPO mpo){
        try{
            mpo.update();
        }catch (Exception e){
            logger.error("",e);
        }
    }

    /**
     * 主角的进入需要某些模块的通知
     */
    public void onEnter(){
        // pay is the only module told about entry; its errors are logged, not thrown.
        onEnterSafe(pay);
    }

    private void onEnterSafe(MPO mpo){
        try{
            mpo.onEnter();
        }catch (Exception e){
            logger.error("",e);
        }
    }

    /** 主角的下线 **/
    public void offline() {
        // The lock on cur.dp is held for the whole teardown and released in finally, so it is
        // freed even when a step throws. All steps share one try, so an exception in, say,
        // farm.offline skips pvp, mix, status, friend and the stat event.
        try{
            cur.dp.lock();
            cur.offline();
            sample.offline();
            fight.offline();
            farm.offline();
            pvp.offline();
            mix.offline();
            status.offline();
            friend.offline();
            // Runs last, after every module before it has finished its offline work.
            SA.stat.event.onMasterOffline(this);
        }catch (Exception e){
            logger.error("下线业务异常",e);
        }finally {
            cur.dp.unlock();
        }
    }

    /** 获取各种背包 **/
    public BagPO getBag(byte type) {
        // Codes 1 to 8 and 13 map to bag fields; any other byte, such as 0 or 9, falls through to
        // null, so callers must check the result. For example, getBag((byte)6) returns birthChart
        // and getBag((byte)13) returns collection.
        switch (type) {
            case 1:
                return this.heros;
            case 2:
                return this.equips;
            case 3:
                return this.props;
            case 4:
                return this.fragments;
            case 5:
                return this.runes;
            case 6:
                return this.birthChart;
            case 7:
                return this.fairy;
            case 8:
                return this.fairyFragment;
            case 13:
                return this.collection;
        }
        return null;
    }


    /**
     * Builds a bare instance and runs initialize, so every module is defaulted, but onCreate is
     * not called and nothing is stored here.
     */
    public static MasterPO demo(){
        MasterPO master=new MasterPO();
        master.initialize();
        return master;
    }

    @Override
    public String toString() {
        // A null profile yields an empty name, while a profile whose name is null prints "null".
        // The id comes from the inherited _idHex, giving MasterPO{<id> <name>}.
        String name=profile!=null ? profile.name : "";
        return "MasterPO{" +
                this._idHex+" "+name +
                '}';
    }
}
