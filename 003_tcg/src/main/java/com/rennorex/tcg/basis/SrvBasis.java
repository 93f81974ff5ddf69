/*
 * Serves the local game server's settings straight from parent.loading on each call, so it must be
 * used only after loading is set; loadFromConsole itself does nothing.
 */
package com.rennorex.tcg.basis;

import com.rennorex.tcg.console.bo.loading.GameLoading;
import com.rennorex.tcg.sa.SrvApi;
import com.rennorex.tcg.sa.SrvEnv;
import com.rennorex.tcg.srv.SrvGame;
import com.rennorex.tcg.sys.NetProcess;

/**
 * 服务器封装方法
 * 1.当前服务器配置
 * 2.当前服务器连接地址
 */
public class SrvBasis {
	Basis parent;

	public SrvBasis(Basis parent) {
		this.parent = parent;
	}

	public void loadFromConsole(SrvEnv env, SrvApi api, GameLoading loading) {
		env.useless();
		api.useless();
		loading.useless();
	}
	
	public SrvGame getGameLocal(){
		return parent.loading.getSelf().getConf();
	}
	
	public NetProcess getGameLocalNP(){
		// A new NetProcess is built per call, with autoSsl applied after the scheme is set.
		NetProcess np = new NetProcess();
		np.scheme = getGameLocal().getWsScheme();
		np.autoSsl();
		np.port = getGameLocal().getWsPort();
		np.host = parent.loading.getSelf().getDevice().host;
		np.path = "game";
		return np;
	}

	public boolean payVipWithCurrency() {
		return parent.loading.getPayVipStatTar() == 0;
	}
}
