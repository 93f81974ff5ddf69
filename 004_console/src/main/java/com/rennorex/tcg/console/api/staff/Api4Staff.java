/*
 * Groups the staff endpoint clients, building each child client against the same parent WebApi
 * this sub-API wraps.
 */
package com.rennorex.tcg.console.api.staff;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiSub;

public class Api4Staff extends WebApiSub {

	public StaffBaseApi base;
	public StaffRoleApi role;
	
	public Api4Staff(WebApi parent) {
		super(parent);
		base = new StaffBaseApi(parent);
		role = new StaffRoleApi(parent);
	}
	
}
