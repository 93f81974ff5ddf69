package com.rennorex.tcg.basis;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.platform.app.AppEntity;
import com.rennorex.tcg.console.bo.loading.GameLoading;
import com.rennorex.tcg.game.util.ThreadUtils;
import com.rennorex.tcg.sa.SrvApi;
import com.rennorex.tcg.sa.SrvEnv;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 封装平台逻辑：
 * 1.应用列表（获取失败时持续重试，直到获取成功）
 */
public class PlatformBasis {

	private Logger logger = LoggerFactory.getLogger(PlatformBasis.class);

	private List<AppEntity> appList;
	/**
	 * appList is null until loadFromConsole succeeds. Returns the first app whose gameId matches,
	 * and null matches a null gameId.
	 */
	public AppEntity getApp(String gameId) {
		for (AppEntity app : appList) {
			if (StringUtils.equals(gameId, app.getGameId())) {
				return app;
			}
		}
		return null;
	}
	public List<AppEntity> getAppList() {
		return appList;
	}
	
	public void loadFromConsole(SrvEnv env, SrvApi api, GameLoading loading) {
		env.useless();
		loading.useless();
		
		// Blocks the calling thread, retrying every 3 seconds until the list loads or the thread is
		// interrupted. A successful call with null data also retries, and a list that is already
		// loaded returns at once.
		while(true){
			if (appList != null) {
				break;
			}
			EcResult<List<AppEntity>> r = api.console.platform.app.list(WebApiAuth.SECRET);
			if (r.ok()) {
				this.appList = r.getData();
			}
			else {
				logger.error("ConsoleWebApi::appList获取失败, {}", r.getErrormsg());
			}
			if (appList == null) {
				ThreadUtils.sleep(3000L);
				if (Thread.currentThread().isInterrupted()) {
					throw new IllegalStateException("等待ConsoleWebApi::appList时被中断");
				}
				continue;
			}
			else {
				break;
			}
		}
	}
	public void afterLoadFromConsole(SrvEnv env, SrvApi api, GameLoading loading) {
		env.useless();
		api.useless();
		loading.useless();
	}
}
