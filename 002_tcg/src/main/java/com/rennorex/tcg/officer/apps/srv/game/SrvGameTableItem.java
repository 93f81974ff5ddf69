/*
 * Row view for a game server that draws two custom cell codes from the column layout. UI_CMD_GS
 * becomes a block of six command buttons, and UI_GAME_CT becomes a single CT button. Start and
 * stop ask for confirmation and go through the console API. The reload, JVM status, GC and CT
 * buttons call the game server API by server code straight away. Every button reports its outcome
 * through an ApiCall alert helper.
 */
package com.rennorex.tcg.officer.apps.srv.game;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.ui.table.TableItemUI;
import com.rennorex.tcg.officer.ui.table.TableUI;
import com.rennorex.tcg.officer.ui.table.data.ItemData;
import com.rennorex.tcg.officer.ui.table.data.TableField;
import com.rennorex.tcg.officer.ui.table.data.TableStruct;
import com.rennorex.tcg.srv.SrvGame;

import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class SrvGameTableItem extends TableItemUI<SrvGame> {

	/**
	 * Both codes are the cell codes that SrvGameItemData.handleTableStruct gives its button
	 * columns. Changing one here without changing it there leaves the column with an empty panel.
	 */
	public static final int UI_CMD_GS = 10001;
	public static final int UI_GAME_CT = 10002;

	public SrvGameTableItem(TableUI parent, ItemData<SrvGame> data, TableStruct struct, boolean selectEnable, ButtonGroup selectGroup) {
		super(parent, data, struct, selectEnable, selectGroup);
	}

	@Override
	protected JComponent createUnitCustom(TableField f) {
		// This empty panel is returned for any other custom cell code.
		JPanel btnGroup = new JPanel(new FlowLayout());

		if(f.ui == UI_CMD_GS) {
			// Three vertical pairs side by side: start over stop, excel reload over script reload,
			// and JVM status over GC.
			Box hb = Box.createHorizontalBox();

			Box vb = Box.createVerticalBox();
			vb.add(getSrvStartBtn());
			vb.add(getSrvStopBtn());
			hb.add(vb);

			vb = Box.createVerticalBox();
			vb.add(getReloadExcelBtn());
			vb.add(getReloadScriptBtn());
			hb.add(vb);

			vb = Box.createVerticalBox();
			vb.add(getJvmStatusBtn());
			vb.add(getGCBtn());
			hb.add(vb);

			return hb;
		} else if(f.ui == UI_GAME_CT) {
			return getGameCTBtn();
		}
		return btnGroup;
	}

	private JButton getSrvStartBtn() {
		JButton startBtn = new JButton("启动");
		// The server code and name are read from data when the button is clicked, not when the
		// button is built.
		startBtn.addActionListener(e -> {
			int opt = JOptionPane.showConfirmDialog(null,
					"你确定要启动【" + data.toName() + "】吗？",
					"确认你的操作", 0);
			// Only a Yes answer to the YES_NO dialog returns 0, so No or closing the dialog
			// cancels the start.
			if (0 == opt) {
				EcResult r = ApiCall.console.srv.game.start(WebApiAuth.LOGIN, data.getSource().getCode());
				ApiCall.alert(r);
			}
		});
		return startBtn;
	}

	private JButton getSrvStopBtn() {
		JButton stopBtn = new JButton("停止");
		stopBtn.addActionListener(e -> {
			int opt = JOptionPane.showConfirmDialog(null,
					"你确定要停止【" + data.toName() + "】吗？危险操作！谨慎！",
					"确认你的操作", 0);
			// Same Yes-only check as start, so only Yes sends the stop request.
			if (0 == opt) {
				EcResult r = ApiCall.console.srv.game.stop(WebApiAuth.LOGIN, data.getSource().getCode());
				ApiCall.alert(r);
			}
		});
		return stopBtn;
	}

	private JButton getReloadExcelBtn() {
		JButton reloadExcelBtn = new JButton("重载excel");
		reloadExcelBtn.addActionListener(e -> {
			// Runs on click with no confirmation dialog.
			EcResult r = ApiCall.gameSrv.common_excel_reload(data.getSource().getCode());
			ApiCall.alert(r);
		});
		return reloadExcelBtn;
	}

	private JButton getReloadScriptBtn() {
		JButton reloadScriptBtn = new JButton("重载script");
		reloadScriptBtn.addActionListener(e -> {
			EcResult r = ApiCall.gameSrv.common_script_reload(data.getSource().getCode());
			ApiCall.alert(r);
		});
		return reloadScriptBtn;
	}

	private JButton getJvmStatusBtn() {
		JButton btn = new JButton("JVM状态");
		btn.addActionListener(e -> {
			EcResult<String> r = ApiCall.gameSrv.system_jvm_status(data.getSource().getCode());
			// Shows the returned text along with the error message through alertSuccess, unlike
			// the buttons that hand the whole result to alert.
			ApiCall.alertSuccess(r.getData(), r.getErrormsg());
		});
		return btn;
	}

	private JButton getGCBtn() {
		JButton btn = new JButton("GC");
		btn.addActionListener(e -> {
			EcResult r = ApiCall.gameSrv.system_gc(data.getSource().getCode());
			ApiCall.alert(r);
		});
		return btn;
	}

	private JButton getGameCTBtn() {
		JButton btn = new JButton("CT");
		btn.addActionListener(e -> {
			EcResult<String> r = ApiCall.gameSrv.system_ct(data.getSource().getCode());
			// Handles its result the same way as the JVM status button, passing the data text and
			// error message to alertSuccess.
			ApiCall.alertSuccess(r.getData(), r.getErrormsg());
		});
		return btn;
	}

}
