/*
 * Holds the server's startup state loaded from the console and the four sub-objects built on it.
 * initialize first runs loadFromConsole, which fetches GameLoading into the shared loading field
 * and then runs the srv and platform load steps. It then runs afterLoadFromConsole, which calls
 * cloud, platform and cross in that order. srv and cross keep a reference back to this object and
 * read loading from it later.
 */
package com.rennorex.tcg.basis;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.console.bo.loading.GameLoading;
import com.rennorex.tcg.sa.SrvApi;
import com.rennorex.tcg.sa.SrvEnv;
import com.rennorex.tcg.web.service.common.GameCT;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Basis {

	private Logger logger = LoggerFactory.getLogger(Basis.class);

	public GameLoading loading;

	public CloudBasis cloud = new CloudBasis();
	public SrvBasis srv = new SrvBasis(this);
	public PlatformBasis platform = new PlatformBasis();
	public CrossBasis cross = new CrossBasis(this);

	public void initialize(SrvEnv env, SrvApi api) {
		loadFromConsole(env, api);
		afterLoadFromConsole(env, api, loading);
	}

	public void loadFromConsole(SrvEnv env, SrvApi api) {
		pullGameLoading(env, api);
		srv.loadFromConsole(env, api, loading);
		platform.loadFromConsole(env, api, loading);
	}
	
	public void pullGameLoading(SrvEnv env, SrvApi api) {
		EcResult<GameLoading> rLoading = api.console.srv.game.loading(WebApiAuth.SECRET, env.srvCode);
		if (rLoading.ok()) {
			this.loading = rLoading.getData();
			logger.info("游戏启动配置：{}", this.loading);
		} else {
			logger.error("加载游戏启动配置失败，因为：{}", rLoading.getErrormsg());
			// On failure loading keeps its previous value, which is null on the first call.
			GameCT.writeError("加载游戏启动配置失败，因为:" + rLoading.getErrormsg());
		}
	}

	public void afterLoadFromConsole(SrvEnv env, SrvApi api, GameLoading loading) {
		cloud.afterLoadFromConsole(env, api, loading);
		platform.afterLoadFromConsole(env, api, loading);
		cross.afterLoadFromConsole(env, api, loading);
	}
}
