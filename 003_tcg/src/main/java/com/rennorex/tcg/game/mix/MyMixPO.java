/*
 * Holds one player's data for the mix features as a set of sub-records, seven of them marked with
 * @MongoMark. initialize must run first: it creates any missing sub-record and initializes each
 * one with the owning master. After that, update, onCreate, onDaySpan and onWeekSpan pass the call
 * on to the sub-records without null checks. Each hook reaches a different subset of them.
 */
package com.rennorex.tcg.game.mix;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.po.MyCWPO;
import com.rennorex.tcg.game.mix.dt.po.MyDtCrossPO;
import com.rennorex.tcg.game.mix.dt.po.MyDtSinglePO;
import com.rennorex.tcg.game.mix.gc.po.MyGCPO;
import com.rennorex.tcg.game.mix.grade.po.MyCrossGradeMallPO;
import com.rennorex.tcg.game.mix.grade.po.MyCrossGradeMarkPO;
import com.rennorex.tcg.game.mix.grade.po.MyCrossGradePO;
import com.rennorex.tcg.game.mix.lingxiao.po.MyLingXiaoPO;

@ApiClass(note = "我的混合玩法数据")
public class MyMixPO extends MPO {
	@ApiField(note = "我的洞天福地单服玩家数据")
	@MongoMark
	public MyDtSinglePO dtSingle;
	@ApiField(note = "我的洞天福地跨服玩家数据")
	@MongoMark
	public MyDtCrossPO dtCross;
	@ApiField(note = "我的凌霄宝殿玩家数据")
	@MongoMark
	public MyLingXiaoPO lingXiao;
	@ApiField(note = "我的跨服段位赛玩家数据")
	@MongoMark
	public MyCrossGradePO crossGrade;
	@ApiField(note = "我的跨服段位赛玩家战绩数据")
	@MongoMark
	public MyCrossGradeMarkPO crossGradeMark;
	@ApiField(note = "我的跨服段位赛商店数据")
	@MongoMark
	public MyCrossGradeMallPO crossGradeMall;
	@ApiField(note = "我的国战数据",description = "")
	@MongoMark
	public MyCWPO cw;
	@ApiField(note = "我的组队冠军赛数据", description = "开发中未入库")
	public MyGCPO gc;
	
	
	/**
	 * Sub-records loaded from storage are kept and re-initialized, so existing progress survives.
	 * Only null ones are replaced with fresh instances. This must run before any other method
	 * here, because they dereference every field they touch.
	 */
	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (dtSingle==null) dtSingle = new MyDtSinglePO();
		dtSingle.initialize(master);
		if (dtCross==null) dtCross = new MyDtCrossPO();
		dtCross.initialize(master);
		if (lingXiao==null) lingXiao = new MyLingXiaoPO();
		lingXiao.initialize(master);
		if (crossGrade==null) crossGrade = new MyCrossGradePO();
		crossGrade.initialize(master);
		if (crossGradeMark==null) crossGradeMark = new MyCrossGradeMarkPO();
		crossGradeMark.initialize(master);
		if (crossGradeMall==null) crossGradeMall = new MyCrossGradeMallPO();
		crossGradeMall.initialize(master);
		if (cw==null) cw = new MyCWPO();
		cw.initialize(master);
		if (gc==null) gc = new MyGCPO();
		gc.initialize(master);
	}
	
	/**
	 * Updates every sub-record after the base class, so it relies on initialize having filled each
	 * field.
	 */
	@Override
	public void update() {
		super.update();
		dtSingle.update();
		dtCross.update();
		lingXiao.update();
		crossGrade.update();
		crossGradeMark.update();
		crossGradeMall.update();
		cw.update();
		gc.update();
	}
	
	/**
	 * Only the two sub-records that start with dtSingle and dtCross get the creation hook.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		dtSingle.onCreate();
		dtCross.onCreate();
	}
	
	/**
	 * The daily rollover reaches five sub-records. lingXiao, crossGradeMark and gc are not called
	 * here.
	 */
	public void onDaySpan() {
		dtSingle.onDaySpan();
		dtCross.onDaySpan();
		crossGrade.onDaySpan();
		crossGradeMall.onDaySpan();
		cw.onDaySpan();
	}
	
	/**
	 * The weekly rollover reaches four sub-records, including gc, which the daily hook skips.
	 */
	public void onWeekSpan() {
		dtSingle.onWeekSpan();
		dtCross.onWeekSpan();
		cw.onWeekSpan();
		gc.onWeekSpan();
	}
}
