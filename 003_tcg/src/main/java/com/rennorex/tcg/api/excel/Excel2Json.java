/*
 * Exports one configured sheet, the pay item sheet, as JSON: handle wraps the sheet's row list as
 * the data of an EcResult, encodes it and passes it to ApiWriteAndPut.execute under a file named
 * after the sheet.
 */
package com.rennorex.tcg.api.excel;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.api.ApiWriteAndPut;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ESheet;

public class Excel2Json {
	
	public boolean start () {
		System.out.println("开始执行 Excel to Json");
		
		handle(Game.config.payItem.item);
		
		return true;
	}

	private void handle (ESheet sheet) {
		System.out.println("转化"+sheet.getSheetName()+" to json");
		EcResult r = new EcResult();
		r.setData(sheet.getList());
		String json = JsonTool.i().q.encode(r, "");
		ApiWriteAndPut.execute(json, ".tmp/excel/", sheet.getSheetName()+".json", "/var/www/html/srv/excel");
	}
}
