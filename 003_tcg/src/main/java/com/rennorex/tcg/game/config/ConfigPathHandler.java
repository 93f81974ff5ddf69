/*
 * Resolves a table file name to a File in the configured excel directory. The $MODE marker is
 * filled with the server's excel mode, or "debug" when that mode is blank.
 */
package com.rennorex.tcg.game.config;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.sa.SA;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

public class ConfigPathHandler implements EExcel.IFileGet {
	static final public String MODE_PLACEHOLDER = "$MODE" ;
	@Override
	public File getFile(String resFileName) {
		String mode = "debug" ;
		if (Game.env != null && !StringUtils.isBlank(SA.basis.srv.getGameLocal().getExcelMode())) {
			mode = SA.basis.srv.getGameLocal().getExcelMode() ;
		}
		String excelDir = Game.env.excelDir.replace(MODE_PLACEHOLDER, mode) ;
		// Plain string concatenation, so excelDir must end with a separator: "cfg/debug/" plus
		// "item.xlsx" gives "cfg/debug/item.xlsx".
		return new File(excelDir + resFileName) ;
	}

}
