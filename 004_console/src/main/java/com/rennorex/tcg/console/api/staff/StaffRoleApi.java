/*
 * Queries the operation scope of one staff role from "staff/role/scope". It sends roleId as a
 * request parameter and lets the caller choose the auth mode.
 */
package com.rennorex.tcg.console.api.staff;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.corp.staff.StaffScope;

import java.util.HashMap;
import java.util.Map;

public class StaffRoleApi extends WebApiSub {

	public StaffRoleApi(WebApi parent) {
		super(parent);
	}
	
	@Override
	protected String getPath() {
		return "staff/role/";
	}

	public EcResult<StaffScope> getScope(WebApiAuth auth,int roleId) {
		try {
			Map<String, Object> params = new HashMap<>();
			params.put("roleId", roleId);
			String json = parent.GET(auth, getPath() + "scope", params);
			return JsonTool.i().decodeEc(json, StaffScope.class);
		}catch(Exception ex) {
			logger.error("获取员工操作范围失败，错误原因：", ex);
			return new EcResult().fail(ex.getMessage());
		}
	}
}
