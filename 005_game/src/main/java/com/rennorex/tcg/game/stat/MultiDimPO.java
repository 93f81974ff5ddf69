/*
 * Keeps running maxima of level, power and VIP and persists them as one key-value document. Each
 * setter only raises its value, so the largest value seen survives in any call order; for example,
 * setLevelMax(30) then setLevelMax(20) leaves 30. Because the fields start at 0, negative values
 * are never kept. writeTo stores the three values beside the key field, and readFrom loads them,
 * using 0 for any missing field.
 */
package com.rennorex.tcg.game.stat;

import com.rennorex.mongo.codec.MgCodec;
import com.rennorex.mongo.codec.MgDecoder;
import com.rennorex.mongo.codec.MgEncoder;
import com.rennorex.tcg.game.db.IKvMongo;
import com.rennorex.tcg.game.db.KvKey;

import org.bson.Document;

public class MultiDimPO implements MgCodec, IKvMongo {

	private int levelMax;
	private long powerMax;
	private int vipMax;

	@Override
	public String getKvKey() {
		return KvKey.STAT_MULTI_DIM;
	}

	public void setLevelMax(int v) {
		if (v > this.levelMax) {
			this.levelMax = v;
		}
	}

	public int getLevelMax() {
		return levelMax;
	}

	public void setPowerMax(long v) {
		if (v > this.powerMax) {
			this.powerMax = v;
		}
	}

	public long getPowerMax() {
		return powerMax;
	}

	public void setVipMax(int v) {
		if (v > this.vipMax) {
			vipMax = v;
		}
	}

	public int getVipMax() {
		return vipMax;
	}

	// 写入数据库
	@Override
	public void writeTo(Document doc, MgEncoder encoder) {
		doc.put(FIELD_KEY, getKvKey());
		doc.put("levelMax", levelMax);
		doc.put("powerMax", powerMax);
		doc.put("vipMax", vipMax);
	}

	// 从数据库读出
	@Override
	public void readFrom(Document doc, MgDecoder decoder) {
		levelMax = doc.getInteger("levelMax", 0);
		powerMax = doc.get("powerMax", 0L);
		vipMax = doc.getInteger("vipMax", 0);
	}

}
