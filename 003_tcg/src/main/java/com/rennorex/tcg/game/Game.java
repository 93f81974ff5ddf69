/*
 * Static hub that creates one instance of each game manager and drives them through the server
 * lifecycle: initialize once, then repeated update and tick calls, then shutdown. initialize sets
 * up config first and the database second, then loads the saved GameStatus from the database, then
 * brings up the other modules with the time manager last. update, tick and shutdown walk the
 * modules in a similar fixed order. Each per-module call is wrapped, so an exception is logged
 * with the module name and the sequence carries on with the next module.
 */
package com.rennorex.tcg.game;

import com.rennorex.basic.time.TimeCostCounter;
import com.rennorex.tcg.db.DbManager;
import com.rennorex.tcg.game.activity.ActivityManager;
import com.rennorex.tcg.game.admin.AdminManager;
import com.rennorex.tcg.game.chat.ChatManager;
import com.rennorex.tcg.game.common.CommonManager;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.ConfigManager;
import com.rennorex.tcg.game.cross.CrossManager;
import com.rennorex.tcg.game.farm.FarmManager;
import com.rennorex.tcg.game.fight.FightManager;
import com.rennorex.tcg.game.friend.FriendManager;
import com.rennorex.tcg.game.guide.GuideManager;
import com.rennorex.tcg.game.guild.GuildManager;
import com.rennorex.tcg.game.invite.InviteManager;
import com.rennorex.tcg.game.kv.KvManager;
import com.rennorex.tcg.game.mail.MailManager;
import com.rennorex.tcg.game.master.MasterManager;
import com.rennorex.tcg.game.mix.MixManager;
import com.rennorex.tcg.game.pvp.PvpManager;
import com.rennorex.tcg.game.rank.RankManager;
import com.rennorex.tcg.game.res.ResManager;
import com.rennorex.tcg.game.time.TimeManager;
import com.rennorex.tcg.game.video.hall.VideoHallManager;
import com.rennorex.tcg.pattern.Initializable;
import com.rennorex.tcg.sa.SrvEnv;
import com.rennorex.tcg.sdk.SdkManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Game {
	
	/** 版本信息 */
	public final static String VERSION = "2020-07-25 15:04:00";

	/**
	 * Never instantiated; all state and entry points are static.
	 */
	private Game() {}
	private static Logger logger = LoggerFactory.getLogger(Game.class);
	
	/**
	 * Not assigned anywhere in this class.
	 */
	public static SrvEnv env;
	/**
	 * Filled by initialize from the latest record in the database's status store, so it stays null
	 * until initialize has run. GameStatus's day helpers read Game.time, so they need the time
	 * manager as well.
	 */
	public static GameStatus status;
	
	/**
	 * Every manager is constructed when the class loads, but does no setup until initialize calls
	 * its initialize method.
	 */
	public static ConfigManager config = new ConfigManager();
	public static DbManager db = new DbManager();
	public static SdkManager sdk = new SdkManager();
	public static FightManager fight = new FightManager();
	public static CommonManager common = new CommonManager();
	public static MasterManager master = new MasterManager();
	public static MailManager mail = new MailManager();
	public static FriendManager friend = new FriendManager();
	public static GuildManager guild = new GuildManager();
	public static ResManager res = new ResManager();
	public static RankManager rank = new RankManager();
	public static FarmManager farm = new FarmManager();
	public static PvpManager pvp = new PvpManager();
	public static MixManager mix = new MixManager();
	public static ActivityManager activity = new ActivityManager();
	public static InviteManager invite = new InviteManager();
	public static AdminManager admin = new AdminManager();
	public static TimeManager time = new TimeManager();
	public static ChatManager chat = new ChatManager();
	public static GuideManager guide = new GuideManager();
	public static KvManager kv = new KvManager();
	public static VideoHallManager video = new VideoHallManager();
	public static CrossManager cross = new CrossManager();

	/**
	 * 初始化
	 */
	public static void initialize(){
		
		/** 首先初始化配置管理器 */
		__init__(config);
		
		/** 初始化数据库管理器 */
		__init__(db);
		
		/** 状态 */
		status = db.status.loadLatest();
		// GameStatus is only Initializable, not a StdModule, so its log name is passed in
		// explicitly. It must come after db, because loadLatest reads from it. Should loadLatest
		// return null, status.initialize throws a NullPointerException, which the wrapper catches
		// and logs, and status stays null.
		__init__(status, "status");
		
		/** 初始化SDK */
		__init__(sdk);
		
		/** 初始化战斗管理器 */
		__init__(fight);
		
		/** 初始化Common管理器 */
		__init__(common);
		
		/** 初始化Master管理器 */
		__init__(master);

		/** 初始化crossManager */
		__init__(cross);

		/** 邮件 */
		__init__(mail);

		/** 好友 */
		__init__(friend);
		
		/** 帮派 */
		__init__(guild);

		/** 道具 */
		__init__(res);

		/** 排行榜 */
		__init__(rank);

		/** 排位赛 */
		__init__(pvp);

		/** 种植 */
		__init__(farm);

		/** 合成 */
		__init__(mix);
		
		/** 活动 */
		__init__(activity);
		
		/** 邀请码 */
		__init__(invite);
		
		/** 后台管理 */
		__init__(admin);

		/** 聊天 */
		__init__(chat);
		
		/** 新手引导*/
		__init__(guide);

		/** 新kv */
		__init__(kv);

		/** 视频相关 */
		__init__(video);
		
		/** 时间管理器放在后面 */
		__init__(time);
	}
	/**
	 * Uses the module's own name for the timing label and the error log.
	 */
	private static void __init__(StdModule module){
		__init__(module, module.getModuleName());
	}
	/**
	 * Startup never aborts on a module failure: the exception is logged and the remaining modules
	 * still initialize, so a failed module can be left partly set up while the server keeps
	 * running.
	 */
	private static void __init__(Initializable module, String moduleName){
		TimeCostCounter tcc= new TimeCostCounter();
		try {
			module.initialize();
		} catch (Exception e) {
			logger.error("【" + moduleName + "::initialize】发生错误", e);
		}
		// Runs after the catch, so the elapsed cost is echoed whether or not initialize threw.
		tcc.echoCost("#### --- " + moduleName + " --- ####");
	}
	
	/**
	 * 更新
	 */
	public static void update(){
		
		/** 配置管理器最先更新 */
		__update__(config);
		
		/** 战斗管理器 */
		__update__(fight);
		
		/** Common管理器 */
		__update__(common);

		/** Master管理器 */
		__update__(master);

		/** 跨服Manager */
		__update__(cross);

		/** 邮件 */
		__update__(mail);

		/** 好友 */
		__update__(friend);
		
		/** 帮派 */
		__update__(guild);

		/** 道具 */
		__update__(res);

		/** 排行榜 */
		__update__(rank);

		/** 排位赛 */
		__update__(pvp);

		/** 种植 */
		__update__(farm);

		/** 合成 */
		__update__(mix);
		
		/** 活动 */
		__update__(activity);
		
		/** 邀请码 */
		__update__(invite);
		
		/** 后台管理 */
		__update__(admin);

		/** 聊天*/
		__update__(chat);

		/** 新手引导 */
		__update__(guide);

		/** 新kv */
		__update__(kv);

		/** 视频 */
		__update__(video);
		
		/** 时间管理器放在后面 */
		__update__(time);
	}
	/**
	 * Same isolation as initialization, but without timing: one module's failing update is logged
	 * and the later modules are still updated in this pass.
	 */
	private static void __update__(StdModule module){
		try {
			module.update();
		} catch (Exception e) {
			logger.error("【" + module.getModuleName() + "::update】发生错误", e);
		}
	}

	/**
	 * 帧调用
	 */
	public static void tick(){
		/** 战斗管理器 */
		__tick__(fight);
		
		/** Common管理器 */
		__tick__(common);

		/** Master管理器 */
		__tick__(master);

		/** 跨服Manager */
		__tick__(cross);

		/** 邮件 */
		__tick__(mail);

		/** 好友 */
		__tick__(friend);
	
		/** 帮派 */
		__tick__(guild);

		/** 道具 */
		__tick__(res);

		/** 排行榜 */
		__tick__(rank);

		/** 排位赛 */
		__tick__(pvp);

		/** 种植 */
		__tick__(farm);

		/** 合成*/
		__tick__(mix);
		
		/** 活动 */
		__tick__(activity);

		/** 邀请 */
		__tick__(invite);

		/** 后台 */
		__tick__(admin);

		/** 聊天 */
		__tick__(chat);

		/** 新手引导 */
		__tick__(guide);

		/** 新kv */
		__tick__(kv);

		/** 视频 */
		__tick__(video);
		
		/** 时间管理器放在后面 */
		__tick__(time);
	}
	/**
	 * Per-frame wrapper. The config manager is not ticked, unlike in update, and a module's
	 * exception is logged without stopping the frame.
	 */
	private static void __tick__(StdModule module){
		try {
			module.tick();
		} catch (Exception e) {
			logger.error("【" + module.getModuleName() + "::tick】发生错误", e);
		}
	}
	
	/**
	 * Set on the first shutdown call. shutdown is synchronized, so a concurrent or repeated call
	 * waits for the first to finish and then returns without saving again.
	 */
	private static boolean shutdownDone = false;
	
	/**
	 * 关闭
	 */
	public static synchronized void shutdown(){
		if (shutdownDone) {
			return;
		}
		// Set before any module runs, so a module that fails during shutdown cannot cause the
		// sequence to be retried.
		shutdownDone = true;
		
		logger.warn("游戏正尝试做关闭前的保存工作");
		
		__onShutdown__(fight);
		__onShutdown__(db);
		__onShutdown__(master);
		__onShutdown__(fight);
		__onShutdown__(common);
		__onShutdown__(master);

		/** 跨服Manager */
		__onShutdown__(cross);

		/** 邮件 */
		__onShutdown__(mail);

		/** 好友 */
		__onShutdown__(friend);
	
		/** 帮派 */
		__onShutdown__(guild);

		/** 道具 */
		__onShutdown__(res);

		/** 排行榜 */
		__onShutdown__(rank);

		/** pvp */
		__onShutdown__(pvp);

		/** 种植 */
		__onShutdown__(farm);

		/** 合成*/
		__onShutdown__(mix);
		
		/** 活动管理器 */
		__onShutdown__(activity);

		/** 邀请 */
		__onShutdown__(invite);

		/** 后台 */
		__onShutdown__(admin);

		/** 聊天 */
		__onShutdown__(chat);

		/** 新手引导 */
		__onShutdown__(guide);

		/** 新kv */
		__onShutdown__(kv);

		/** 视频 */
		__onShutdown__(video);

		// 时间管理器执行保存
		__onShutdown__(time);
	}
	private static void __onShutdown__(StdModule module) {
		try {
			module.onShutdown();
		} catch (Exception e) {
			logger.error("【" + module.getModuleName() + "::onShutdown】发生错误", e);
		}
		// Logged after the catch, so the "saved" message appears even when onShutdown threw.
		logger.info("{}数据已保存完毕", module.getModuleName());
	}
}
