/*
 * Records the cross-server config from GameLoading after console load; enabled reports whether one
 * was found.
 */
package com.rennorex.tcg.basis;

import com.rennorex.tcg.console.bo.loading.GameLoading;
import com.rennorex.tcg.sa.SrvApi;
import com.rennorex.tcg.sa.SrvEnv;
import com.rennorex.tcg.srv.cross.SrvCross;

/**
 * 跨服服务器对外公开的配置封装
 * 1.服务器信息配置
 */
public class CrossBasis {
	Basis parent;

	private String code;
	private SrvCross conf;
	
	public CrossBasis(Basis parent) {
		this.parent = parent;
	}

	public String getCode() {
		return code;
	}

	public SrvCross getConf(){
		return conf;
	}
	
	public boolean enabled() {
		return code != null && conf != null;
	}

	public void afterLoadFromConsole(SrvEnv env, SrvApi api, GameLoading loading) {
		env.useless();
		api.useless();

		// Both are reset first, so a reload without cross data disables it; code is taken from
		// conf, so enabled needs a conf with a non-null code.
		this.code = null;
		this.conf = null;
		if (loading.getCross() != null) {
			this.conf = loading.getCross().getConf();
			if (this.conf != null) {
				this.code = conf.getCode();
			}
		}
	}
}
