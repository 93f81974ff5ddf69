/*
 * Aggregates each player's pay-benefit modules and forwards lifecycle events to them. initialize
 * builds any module that was not loaded, then initializes each one on its own, so one module's
 * failure is logged without stopping the rest. Day, week and month boundaries, payments and ticks
 * go only to the modules listed under each event, so an unlisted module never sees that event. The
 * forwarding methods use the fields without null checks, so initialize must run before any of
 * them.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.msg.PayBenefitResp;

@ApiClass(note = "充值福利相关需要持久化的数据")
public class PayBenefitPO extends MPO {

	/**
	 * Each module field may be null after loading. initialize replaces a null with a fresh
	 * instance before anything uses it.
	 */
	@MongoMark
	@ApiField(note = "每日礼包")
	public DailyGiftPackPO dailyGift;

	@MongoMark
	@ApiField(note = "月卡")
	public MonthCardPO monthCard;

	@MongoMark
	@ApiField(note = "成长基金")
	public GrowFundPO growFund;

	@MongoMark
	@ApiField(note = "爬塔基金")
	public TowerFundPO towerFund;

	@MongoMark
	@ApiField(note = "快速作战基金")
	public QuickFightFundPO quickFightFund;
	
	@MongoMark
	@ApiField(note = "付费充值")
	public PayChargePO payCharge;
	
	@MongoMark
	@ApiField(note = "特权商城")
	public PrivilegeMallPO privilege;
	
	@MongoMark
	@ApiField(note = "月基金")
	public MonthFundPO monthFund;
	
	@MongoMark
	@ApiField(note = "周限购商城")
	public WeekLimitMallPO weekMall;
	
	@MongoMark
	@ApiField(note = "月限购商城")
	public MonthLimitMallPO monthMall;
	
	@MongoMark
	@ApiField(note = "钜惠礼包")
	public HugeCheapGiftPO hugeCheapGift;
	
	@MongoMark
	@ApiField(note = "每日累充")
	public DailyChargePO dailyCharge;
	
	@MongoMark
	@ApiField(note = "积天豪礼")
	public AccPayGiftPO accPayGift;
	
	@MongoMark
	@ApiField(note = "每日首充")
	public DailyFirstCharge dailyFirstCharge;
	
	@MongoMark
	@ApiField(note = "全服限购商品")
	public MyZoneLimitPO zoneLimit;
	
	@MongoMark
	@ApiField(note = "超级特权")
	public SuperPrivilegePO superPrivilege;
	
	@MongoMark
	@ApiField(note = "周末限购商城")
	public WeekendMallPO weekendMall;
	
	@MongoMark
	@ApiField(note = "种族塔基金")
	public CampTowerFundPO campTowerFund;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		// Create-if-missing keeps stored module data and builds a default only for an absent
		// module. The same pattern repeats for every field below.
		if (dailyGift == null) {
			dailyGift = new DailyGiftPackPO();
		}
		initializeMPO(master, dailyGift, "dailyGift");

		if (monthCard == null) {
			monthCard = new MonthCardPO();
		}
		initializeMPO(master, monthCard, "monthCard");
		if (growFund == null) {
			growFund = new GrowFundPO();
		}
		initializeMPO(master, growFund, "growFund");
		if (towerFund == null) {
			towerFund = new TowerFundPO();
		}
		initializeMPO(master, towerFund, "towerFund");
		if (quickFightFund == null) {
			quickFightFund = new QuickFightFundPO();
		}
		initializeMPO(master, quickFightFund, "quickFightFund");
		if (payCharge == null) {
			payCharge = new PayChargePO();
		}
		initializeMPO(master, payCharge, "payCharge");
		if (privilege == null) {
			privilege = new PrivilegeMallPO();
		}
		initializeMPO(master, privilege, "privilege");
		if (monthFund == null) {
			monthFund = new MonthFundPO();
		}
		initializeMPO(master, monthFund, "monthFund");
		if (weekMall == null) {
			weekMall = new WeekLimitMallPO();
		}
		initializeMPO(master, weekMall, "weekMall");
		if (monthMall == null) {
			monthMall = new MonthLimitMallPO();
		}
		initializeMPO(master, monthMall, "monthMall");
		if (hugeCheapGift == null) {
			hugeCheapGift = new HugeCheapGiftPO();
		}
		initializeMPO(master, hugeCheapGift, "hugeCheapGift");
		if(dailyCharge == null) {
			dailyCharge = new DailyChargePO();
		}
		initializeMPO(master, dailyCharge, "dailyCharge");
		if(accPayGift == null) {
			accPayGift = new AccPayGiftPO();
		}
		initializeMPO(master, accPayGift, "accPayGift");
		if(dailyFirstCharge == null) {
			dailyFirstCharge = new DailyFirstCharge();
		}
		initializeMPO(master, dailyFirstCharge, "dailyFirstCharge");
		if(zoneLimit == null) {
			zoneLimit = new MyZoneLimitPO();
		}
		initializeMPO(master, zoneLimit, "zoneLimit");
		if(superPrivilege == null) {
			superPrivilege = new SuperPrivilegePO();
		}
		initializeMPO(master, superPrivilege, "superPrivilege");
		if(weekendMall == null) {
			weekendMall = new WeekendMallPO();
		}
		initializeMPO(master, weekendMall, "weekendMall");
		if(campTowerFund == null) {
			campTowerFund = new CampTowerFundPO();
		}
		initializeMPO(master, campTowerFund, "campTowerFund");
	}

	/**
	 * Catches Exception around one module's initialize, so a failing module is logged by name and
	 * the later modules still initialize. The failed module stays assigned to its field, possibly
	 * only partly initialized.
	 */
	private void initializeMPO(MasterPO master, MPO module, String moduleName) {
		try {
			module.initialize(master);
		} catch (Exception e) {
			logger.error("模块[" + moduleName + "]初始化错误", e);
		}
	}

	@Override
	public void update() {
		monthCard.update();
		monthFund.update();
		dailyCharge.update();
	}

	/**
	 * The day rollover reaches eight modules. The weekly and monthly malls reset only through
	 * onWeekSpan and onMonthSpan.
	 */
	public void onDaySpan() {
		dailyGift.onDaySpan();
		monthCard.onDaySpan();
		monthFund.onDaySpan();
		hugeCheapGift.onDaySpan();
		dailyCharge.onDaySpan();
		accPayGift.onDaySpan();
		dailyFirstCharge.onDaySpan();
		superPrivilege.onDaySpan();
	}

	public void onWeekSpan() {
		weekMall.onWeekSpan();
		weekendMall.onWeekSpan();
	}

	public void onMonthSpan() {
		monthMall.onMonthSpan();
	}
	
	/**
	 * Only the month card receives the paid amount. The cumulative-pay gift is told that a payment
	 * happened, without the amount.
	 */
	public void onPay(double amount) {
		monthCard.onPay(amount);
		accPayGift.onPay();
	}

	public void noticeUpdate() {
		// Sends the combined pay-benefit response to this player at once.
		new PayBenefitResp(master).sendNow(master);
	}
	
	/**
	 * Drives time-based expiry. PrivilegeMallPO.tick, for one, returns at once unless its earliest
	 * expiry has passed.
	 */
	public void tick() {
		privilege.tick();
		hugeCheapGift.tick();
	}
	
}
