/*
 * Resolves a game server code into a network endpoint for reaching that server. It first looks up
 * the game server, then the cloud device it runs on. Both lookups go through cached getters
 * installed against one ConsoleWebApi with SECRET auth.
 */
package com.rennorex.tcg.console.api.util;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.tcg.CommonDef;
import com.rennorex.tcg.cloud.CloudDevice;
import com.rennorex.tcg.console.api.ConsoleWebApi;
import com.rennorex.tcg.console.api.cloud.CloudDeviceGetter;
import com.rennorex.tcg.console.api.cloud.CloudMongoGetter;
import com.rennorex.tcg.console.api.cloud.CloudMqGetter;
import com.rennorex.tcg.console.api.cloud.CloudMysqlGetter;
import com.rennorex.tcg.console.api.srv.SrvGameGetter;
import com.rennorex.tcg.srv.SrvGame;
import com.rennorex.tcg.sys.NetProcess;

public class Api4Util {
	
	public static class Getters{
		public SrvGameGetter srvGame = new SrvGameGetter();
		
		public CloudDeviceGetter cloudDevice = new CloudDeviceGetter();
		public CloudMongoGetter cloudMongo = new CloudMongoGetter();
		public CloudMqGetter cloudMq = new CloudMqGetter();
		public CloudMysqlGetter cloudMysql = new CloudMysqlGetter();
	}
	
	public Getters getter = new Getters();
	
	public Api4Util(ConsoleWebApi consoleApi) {
		// The game server getter uses a 60000 term, one fifth of the 5 * 60000 (300000) term given
		// to each cloud getter.
		getter.srvGame.install(consoleApi, WebApiAuth.SECRET, 60000);
		getter.cloudDevice.install(consoleApi, WebApiAuth.SECRET, 5 * 60000);
		getter.cloudMongo.install(consoleApi, WebApiAuth.SECRET, 5 * 60000);
		getter.cloudMq.install(consoleApi, WebApiAuth.SECRET, 5 * 60000);
		getter.cloudMysql.install(consoleApi, WebApiAuth.SECRET, 5 * 60000);
	}
	
	/**
	 * Throws EcResultException with the getter's error message as soon as either lookup fails. On
	 * success, the host comes from the device and the port is derived from the server's wsPort
	 * through CommonDef's socket offset.
	 */
	public NetProcess getGameNp(String srvCode) {
		EcResult<SrvGame> r_sg = getter.srvGame.get(srvCode);
		if(!r_sg.ok()) {
			throw new EcResultException(r_sg.getErrormsg());
		}
		SrvGame sg = r_sg.getData();
		
		EcResult<CloudDevice> r_dev = getter.cloudDevice.get(sg.getDeviceCode());
		if(!r_dev.ok()) {
			throw new EcResultException(r_dev.getErrormsg());
		}
		CloudDevice dev = r_dev.getData();
		
		// The returned endpoint is plain HTTP with SSL turned off.
		NetProcess np = new NetProcess();
		np.scheme = "http";
		np.ssl = false;
		np.host = dev.host;
		np.port = CommonDef.server.getWebPortOffsetSocket(sg.getWsPort());
		
		return np;
	}
}
