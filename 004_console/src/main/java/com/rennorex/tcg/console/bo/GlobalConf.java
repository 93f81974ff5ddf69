/*
 * Holds the console's global settings: the message queue, the game's MySQL and Mongo configs,
 * network processes for the login, stat, pay and world servers, a helper Mongo config, two pay
 * settings and a timezone code. init() replaces each missing sub-config with a default instance
 * and initializes all of them. After it returns, none of these object fields is null.
 */
package com.rennorex.tcg.console.bo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.conf.MongoConf;
import com.rennorex.mq.MqConf;
import com.rennorex.mysql.conf.MysqlConf;
import com.rennorex.tcg.sys.NetProcess;
import com.rennorex.time.TimezoneContext;

import org.apache.commons.lang3.StringUtils;

public class GlobalConf {
	@ApiField(note = "消息队列配置")
	public MqConf mq;
	
	@ApiField(note = "游戏总的mysql配置", description = "指定database")
	public MysqlConf tcg_mysql_conf;
	@ApiField(note = "游戏总的mongo配置", description = "指定database")
	public MongoConf tcg_mongo_conf;
	
	@ApiField(note = "登录服网络进程")
	public NetProcess loginNP;
	@ApiField(note = "统计服网络进程")
	public NetProcess statNP;
	@ApiField(note = "支付服网络进程")
	public NetProcess payNP;
	@ApiField(note = "世界服网络进程")
	public NetProcess worldNP;
	
	@ApiField(note = "小助手MongoDB")
	public MongoConf helperMongo;

	@ApiField(note = "支付重定向类型")
	public int payRedirect;

	@ApiField(note = "支付VIP统计对象")
	public int payVipStatTar;

	@ApiField(note = "时区编码")
	public String timezoneCode;
	/**
	 * Ignored by Jackson so this derived value is not serialized as a property; it is resolved
	 * from timezoneCode on each call.
	 */
	@JsonIgnore
	public TimezoneContext getTimezone() {
		return TimezoneContext.fromCode(timezoneCode);
	}

	/**
	 * Returns this so the call can be chained right after the object is built or loaded.
	 */
	public GlobalConf init() {
		if(this.mq == null) {
			this.mq = new MqConf();
		}
		this.mq.initialize();
		
		if(this.tcg_mysql_conf == null) {
			this.tcg_mysql_conf = new MysqlConf();
		}
		this.tcg_mysql_conf.init();
		
		if(this.tcg_mongo_conf == null) {
			this.tcg_mongo_conf = new MongoConf();
		}
		this.tcg_mongo_conf.init();
		
		if(this.loginNP == null) {
			this.loginNP = new NetProcess();
		}
		this.loginNP.init();
		
		if(this.statNP == null) {
			this.statNP = new NetProcess();
		}
		this.statNP.init();
		
		if(this.helperMongo == null) {
			this.helperMongo = new MongoConf();
		}
		this.helperMongo.init();
		
		if(this.worldNP == null) {
			this.worldNP = new NetProcess();
		}
		this.worldNP.init();
		
		if(this.payNP == null) {
			this.payNP = new NetProcess();
		}
		this.payNP.init();

		// A blank code, including a whitespace-only one, falls back to Asia/Shanghai, so
		// getTimezone has a code to resolve after init.
		if(StringUtils.isBlank(timezoneCode)) {
			timezoneCode = "Asia/Shanghai";
		}
		
		return this;
	}
	
	public void check() {
		
	}

	@Override
	public String toString() {
		return "GlobalConf(mq=" + mq + ", tcg_mysql_conf=" + tcg_mysql_conf + ", tcg_mongo_conf=" + tcg_mongo_conf
				+ ", loginNP=" + loginNP + ", statNP="+statNP+", payNP="+payNP+", worldNP=" + worldNP + ", helperMongo=" + helperMongo
				+ ", payRedirect=" + payRedirect + ", payVipStatTar=" + payVipStatTar + ", timezoneCode=" + timezoneCode + ")";
	}
}
