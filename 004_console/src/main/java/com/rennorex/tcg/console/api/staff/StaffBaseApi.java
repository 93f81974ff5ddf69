/*
 * Wraps the staff account endpoints under the "staff/" path. Each method sends one request through
 * the parent WebApi and decodes the JSON reply into an EcResult of the expected data type. Any
 * thrown exception becomes a failed EcResult carrying its message, so callers check ok() instead
 * of catching.
 */
package com.rennorex.tcg.console.api.staff;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.corp.staff.StaffLoginVO;
import com.rennorex.corp.staff.StaffRegisterVO;
import com.rennorex.corp.staff.StaffSession;

import java.net.URLEncoder;
import java.util.List;

public class StaffBaseApi extends WebApiSub {
	
	public StaffBaseApi(WebApi parent) {
		super(parent);
	}
	
	@Override
	protected String getPath() {
		return "staff/";
	}

	
	/**
	 * Sent without authentication; the reply carries no data, so it is decoded against Void.
	 */
	public EcResult register(StaffRegisterVO vo) {
	    try {
	    	String json = parent.POST(WebApiAuth.NONE, getPath() + "register", vo);
	    	return JsonTool.i().decodeEc(json, Void.class);
	    }catch(Exception ex) {
	        return new EcResult().fail(ex.getMessage());
	    }
	}
	
	public EcResult<String> login(StaffLoginVO vo) {
		try {
			String json = parent.POST(WebApiAuth.NONE, getPath() + "login", vo);
			return JsonTool.i().decodeEc(json, String.class);
		}catch(Exception ex) {
			return new EcResult().fail(ex.getMessage());
		}
	}

	public EcResult<StaffSession> session() {
		try {
			// Unlike register and login, this call needs the LOGIN auth mode.
			String json = parent.GET(WebApiAuth.LOGIN, getPath() + "session", null);
			return JsonTool.i().decodeEc(json, StaffSession.class);
		}catch(Exception ex) {
			return new EcResult().fail(ex.getMessage());
		}
	}

	public EcResult<String> updateAuth(List<Integer> authTypeList, String secret) {
		try {
			// The secret is URL-encoded as UTF-8 so reserved characters survive in the query
			// string, while the id list travels as the request body.
			String json = parent.POST(WebApiAuth.LOGIN, getPath() + "auth/update?secret=" + URLEncoder.encode(secret, "UTF-8"), authTypeList);
			return JsonTool.i().decodeEc(json, String.class);
		}catch(Exception ex) {
			return new EcResult().fail(ex.getMessage());
		}
	}
}
