/*
 * Persistent state of one seat, keyed by its position tid: current and previous owner, evolution
 * count and any challenge in progress. startFight marks a challenge and stamps its time, and
 * stopFight settles it. isFighting lets a challenge lapse after 60 seconds. loadData copies from
 * another seat and clearData resets everything but tid, and neither touches send.
 */
package com.rennorex.tcg.game.mix.lingxiao.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IBatchMongoPO;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.play.part.PlaySide;

/**
 * TCG - 凌霄殿位置数据
 */
@ApiClass(note = "凌霄殿某个神位的数据")
public class LingXiaoPt implements IMongoPO, IBatchMongoPO{
	@ApiField(note = "位置")
	@MongoMark
	public int tid;

	@ApiField(note = "当前占领的玩家剧本")
	@MongoMark
	public PlaySide owner;

	@ApiField(note = "上一个占领的玩家剧本", description = "挑战成功之后，把该玩家的称号失效")
	@MongoMark
	public PlaySide preOwner;

	@ApiField(note = "已进化次数")
	@MongoMark
	public int evolutionTimes;

	@ApiField(note = "是否战斗中")
	@MongoMark
	public volatile boolean fighting;

	@ApiField(note = "上一次挑战的时间")
	@MongoMark
	public long lastChallengeTime;

	@ApiField(note = "挑战者剧本")
	@MongoMark
	public PlaySide fighter;

	/**
	 * Unlike the other fields this one has no MongoMark.
	 */
	@ApiField(note = "是否推送此神位的消息")
	public boolean send;

	@Override
	public Object getIdValue() {
		return tid;
	}

	@Override
	public String getIdFieldName() {
		// The id value is tid, stored under the "_id" field name.
		return "_id";
	}

	public boolean isFighting(){
		if(!fighting){
			return false;
		}
		// Reading the flag can change state: if a fight starts at time t, a call at t + 61000
		// clears fighting and fighter and returns false.
		if(System.currentTimeMillis() > lastChallengeTime + 60 * 1000){
			fighting = false;
			fighter = null;
			return false;
		}
		return true;
	}

	public void startFight(PlaySide fighter){
		this.fighting = true;
		this.lastChallengeTime = System.currentTimeMillis();
		this.fighter = fighter;
	}

	public void stopFight(boolean win) {
		if(win){
			// The displaced owner is kept as preOwner and the challenger takes the seat; on a loss
			// ownership is left as it was.
			preOwner = owner;
			owner = fighter;
		}
		this.fighter = null;
		this.fighting = false;
	}

	public void quitDt(){
		// Leaving empties the seat but keeps the leaver as preOwner.
		preOwner = owner;
		owner = null;
	}

	public void loadData(LingXiaoPt pt){
		//复制另一份神位数据的各字段（不含 send）
		tid = pt.tid;
		owner = pt.owner;
		evolutionTimes = pt.evolutionTimes;
		fighting = pt.fighting;
		lastChallengeTime = pt.lastChallengeTime;
		fighter = pt.fighter;
		preOwner = pt.preOwner;
	}

	public void clearData(){
		this.owner = null;
		this.evolutionTimes = 0;
		this.fighting = false;
		this.lastChallengeTime = 0;
		this.fighter = null;
		this.preOwner = null;
	}
}
