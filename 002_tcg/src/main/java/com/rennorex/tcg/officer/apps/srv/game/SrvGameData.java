/*
 * Keeps a cached list of game servers fetched from the console API and answers lookups and table
 * loads from it. getInfoList fetches again when the caller asks, when nothing is cached yet, or
 * when the cached copy is over sixty seconds old. getInfo reads through that cache. loadTableData
 * always forces a fetch and then wraps each server in a row item.
 */
package com.rennorex.tcg.officer.apps.srv.game;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.ui.table.data.TableData;
import com.rennorex.tcg.srv.SrvGame;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SrvGameData {

	/**
	 * Starts at zero, so the first call is always past the expiry.
	 */
	private long infoLastReloadTime;
	private List<SrvGame> infoList;

	public SrvGameData() {

	}

	public List<SrvGame> getInfoList(boolean reload) {
		if (null == infoList) {
			// With no list cached there is nothing to return, so a fetch is forced whatever the
			// caller asked for.
			reload = true;
		}
		long now = System.currentTimeMillis();
		// cached list expires after one minute
		if (now - infoLastReloadTime > 60000) {
			reload = true;
		}
		if(reload) {
			EcResult<List<SrvGame>> r = ApiCall.console.srv.game.list(WebApiAuth.LOGIN, null);
			// On failure the user is alerted and the previous list is returned, which is null if
			// nothing was ever loaded. The timestamp is left unchanged, so the next call tries
			// again.
			if (!r.ok()) {
				ApiCall.alertFail(r);
				return infoList;
			}
			infoList = r.getData();
			infoLastReloadTime = now;
		}
		return infoList;
	}

	public SrvGame getInfo(String srvCode) {
		getInfoList(false);
		if(infoList != null) {
			for(SrvGame gsi : infoList) {
				// StringUtils.equals accepts nulls, so a null srvCode matches a server whose code
				// is also null.
				if(StringUtils.equals(srvCode, gsi.getCode())) {
					return gsi;
				}
			}
		}
		return null;
	}

	public TableData loadTableData() {
		getInfoList(true);
		TableData table = new TableData();
		// The column layout is written into the table before any rows are added.
		SrvGameItemData.handleTableStruct(table.struct);
		if (null != infoList) {
			for (SrvGame gsi : infoList) {
				table.items.add(new SrvGameItemData(gsi));
			}
		}
		return table;
	}

}
