/*
 * Game server table that turns create, modify and delete edits into console API calls made with
 * WebApiAuth.LOGIN. Every result is passed to handleResultUsually. Delete runs only after the user
 * confirms, and reload fills the table from MyData.srv.game. Rows are drawn by SrvGameTableItem.
 */
package com.rennorex.tcg.officer.apps.srv.game;

import com.rennorex.api.WebApiAuth;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.apps.MyData;
import com.rennorex.tcg.officer.ui.table.TableItemUI;
import com.rennorex.tcg.officer.ui.table.TableUI;
import com.rennorex.tcg.officer.ui.table.data.ItemData;
import com.rennorex.tcg.officer.ui.table.data.TableStruct;
import com.rennorex.tcg.srv.SrvGame;

import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;

public class SrvGameTable extends TableUI<SrvGame> {

	@Override
	public int getEditorWidth() {
		return 545;
	}

	@Override
	public int getEditorHeight() {
		return 560;
	}

	@Override
	protected TableItemUI createItem(ItemData<SrvGame> data, TableStruct struct, boolean selectEnable, ButtonGroup selectGroup) {
		return new SrvGameTableItem(this, data, struct, selectEnable, selectGroup);
	}

	@Override
	public void editForCreate(ItemData<SrvGame> data) {
		handleResultUsually(ApiCall.console.srv.game.create(WebApiAuth.LOGIN, data.getSource()));
	}

	@Override
	public void editForModify(ItemData<SrvGame> data) {
		handleResultUsually(ApiCall.console.srv.game.update(WebApiAuth.LOGIN, data.getSource()));
	}

	@Override
	public void editForDelete(ItemData<SrvGame> data) {
		// Option type 0 is JOptionPane.YES_NO_OPTION. Only Yes returns 0, while No returns 1 and
		// closing the dialog returns -1.
		int opt = JOptionPane.showConfirmDialog(null,
				"真的确定要删除【"+data.toName()+"】吗？该操作异常危险，且不可恢复！该行为将被日志记录！",
				"非常重要的确认(我觉得你不该这么做)",0);
		if(0 == opt) {
			// Delete sends the server's id, while the row buttons address servers by code.
			handleResultUsually(ApiCall.console.srv.game.delete(WebApiAuth.LOGIN, data.getSource().getId()));
		}
	}

	@Override
	public void reload() {
		// loadTableData forces a fresh API fetch, so a reload never shows a copy from the
		// minute-long cache.
		setData(MyData.srv.game.loadTableData());
		// getParent is called without a check, so the table must already be inside a container
		// when reload runs.
		getParent().revalidate();
	}

}
