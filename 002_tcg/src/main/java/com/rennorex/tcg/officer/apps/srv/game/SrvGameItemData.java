/*
 * Adapts a SrvGame to the table's key-based item interface and describes the table's columns. The
 * K_ keys are the names through which setValue and getValue reach the matching SrvGame property.
 * handleTableStruct registers a column for each key. It also adds columns with an empty key, two
 * of which use SrvGameTableItem's custom cell codes. Both accessors call fill first, so a missing
 * source is replaced with a new SrvGame before it is read or written.
 */
package com.rennorex.tcg.officer.apps.srv.game;

import com.rennorex.tcg.officer.ui.table.data.ItemData;
import com.rennorex.tcg.officer.ui.table.data.TableStruct;
import com.rennorex.tcg.officer.util.Def;
import com.rennorex.tcg.srv.SrvGame;

import java.util.Date;

public class SrvGameItemData extends ItemData<SrvGame> {

	/**
	 * These keys appear in three places that must stay in step: the switches in setValue and
	 * getValue and the addField calls in handleTableStruct.
	 */
	public static final String K_code = "code";
	public static final String K_name = "name";
	public static final String K_status = "status";
	public static final String K_crossCode = "crossCode";
	public static final String K_recommend = "recommend";
	public static final String K_folder = "folder";
	public static final String K_index = "index";
	public static final String K_openTime = "openTime";
	public static final String K_platformCode = "platformCode";
	public static final String K_groupId = "groupId";
	public static final String K_payScale = "payScale";
	public static final String K_excelMode = "excelMode";

	/**
	 * This second group covers deployment settings; most of their columns are added with
	 * hideWhenSelect(true).
	 */
	public static final String K_deviceCode = "deviceCode";
	public static final String K_wsScheme = "wsScheme";
	public static final String K_wsPort = "wsPort";
	public static final String K_jvmArgs = "jvmArgs";
	public static final String K_mongoCode = "mongoCode";
	public static final String K_mysqlCode = "mysqlCode";
	public static final String K_creator = "creator";

	public SrvGameItemData(SrvGame source) {
		super(source);
	}

	/**
	 * Runs before every read and write. It creates a SrvGame when source is null and then calls
	 * initialize on the source each time.
	 */
	private void fill() {
		if (null == source) {
			source = new SrvGame();
		}
		source.initialize();
	}

	@Override
	public void setValue(String key, Object value) {
		// An unknown key matches no case and is ignored without any error.
		fill();
		switch (key) {
			// The second argument of each cast helper is its fallback value. For example, the
			// index falls back to 1 and the pay scale to 1.0.
			case K_index: source.setIndex(castInteger(value, 1)); break;
			case K_code: source.setCode(castString(value, "")); break;
			case K_name: source.setName(castString(value, "")); break;

			case K_status: source.setStatus(castByte(value, (byte)0)); break;
			case K_crossCode: source.setCrossCode(castString(value, "")); break;
			case K_folder: source.setFolder(castString(value, "")); break;
			// The fallback Date is created at the moment of the call, so it holds the current
			// time.
			case K_openTime: source.setOpenTime(castDate(value, new Date())); break;
			case K_platformCode: source.setPlatformCode(castString(value, "")); break;
			case K_groupId: source.setGroupId(castInteger(value, 0)); break;
			case K_payScale: source.setPayScale(castDouble(value, 1.0)); break;
			case K_recommend: source.setRecommend(castBoolean(value, false)); break;
			case K_excelMode: source.setExcelMode(castString(value, "release")); break;

			case K_deviceCode: source.setDeviceCode(castString(value, "")); break;
			case K_wsScheme: source.setWsScheme(castString(value, "")); break;
			// The port falls back to 9930, and jvmArgs below falls back to a fixed argument
			// string.
			case K_wsPort: source.setWsPort(castInteger(value, 9930)); break;
			case K_jvmArgs: source.setJvmArgs(castString(value, "-Xms256m -Xmx1024m -XX:PermSize=64m -XX:MaxPermSize=256m")); break;
			case K_mongoCode: source.setMongoCode(castString(value, "")); break;
			case K_mysqlCode: source.setMysqlCode(castString(value, "")); break;
			case K_creator: source.setCreator(castString(value, "")); break;
		}
	}

	@Override
	public Object getValue(String key) {
		fill();
		// Any key without a case returns null, including the empty keys used by the button
		// columns.
		switch (key) {
			case K_index: return source.getIndex();
			case K_code: return source.getCode();
			case K_name: return source.getName();

			case K_status: return source.getStatus();
			case K_crossCode: return source.getCrossCode();
			case K_recommend: return source.isRecommend();
			case K_folder: return source.getFolder();
			case K_openTime: return source.getOpenTime();
			case K_platformCode: return source.getPlatformCode();
			case K_groupId: return source.getGroupId();
			case K_payScale: return source.getPayScale();
			case K_excelMode: return source.getExcelMode();

			case K_deviceCode: return source.getDeviceCode();
			case K_wsScheme: return source.getWsScheme();
			case K_wsPort: return source.getWsPort();
			case K_jvmArgs: return source.getJvmArgs();
			case K_mongoCode: return source.getMongoCode();
			case K_mysqlCode: return source.getMysqlCode();
			case K_creator: return source.getCreator();
			default: return null;
		}
	}

	public static void handleTableStruct(TableStruct struct) {
		// All columns share this one row height.
		int LINE_HEIGHT = 64;

		// The arguments run key, title, width, height, then a cell code. The long form adds an
		// editable flag, a byte per column and an option list. Only the status, platform and excel
		// mode columns get option lists, which come from Def.
		struct.addField(K_index,"序号", 100, LINE_HEIGHT, 1, true, (byte) 2, null);
		struct.addField(K_code,"游戏服编号", 120, LINE_HEIGHT, 1, true, (byte) 0, null);

		// Empty-key columns hold no SrvGame value. Their cell codes decide what is drawn, and
		// UI_CMD_GS and UI_GAME_CT are built by SrvGameTableItem.createUnitCustom.
		struct.addField("", "", 80, LINE_HEIGHT, 3).hideWhenSelect(true);
		struct.addField("", "", 80, LINE_HEIGHT, 4).hideWhenSelect(true);
		struct.addField("", "操作", 255, LINE_HEIGHT, SrvGameTableItem.UI_CMD_GS).hideWhenSelect(true);
		struct.addField("", "CT", 60, LINE_HEIGHT, SrvGameTableItem.UI_GAME_CT).hideWhenSelect(true);
		struct.addField(K_name,"游戏服名字", 120, LINE_HEIGHT, 1, true, (byte) 0, null);
		struct.addField(K_status,"状态", 90, LINE_HEIGHT, 1, true, (byte) 4, Def.getSrvGameStatusOpts());
		struct.addField(K_crossCode,"跨服组编码", 120, LINE_HEIGHT, 1, true, (byte) 0, null);
		struct.addField(K_recommend,"是否推荐", 120, LINE_HEIGHT, 1, true, (byte) 7, null);
		struct.addField(K_folder,"分区归类", 120, LINE_HEIGHT, 1, true, (byte) 0, null);
		struct.addField(K_openTime,"开服时间", 155, LINE_HEIGHT, 1, true, (byte) 8, null);
		struct.addField(K_platformCode,"所属平台", 155, LINE_HEIGHT, 1, true, (byte) 0, Def.getPlatformOpts());
		struct.addField(K_groupId,"服务器组", 155, LINE_HEIGHT, 1, true, (byte) 0, null);
		struct.addField(K_payScale,"支付倍数", 100, LINE_HEIGHT, 1, true, (byte) 5, null);

		struct.addField(K_excelMode,"excel配置模式", 105, LINE_HEIGHT, 1, true, (byte) 0, Def.getExcelModeOpts()).hideWhenSelect(true);
		struct.addField(K_deviceCode,"关联设备编号", 120, LINE_HEIGHT, 1, true, (byte) 0, null).hideWhenSelect(true);
		struct.addField(K_wsScheme,"ws-scheme", 90, LINE_HEIGHT, 1, true, (byte) 0, null).hideWhenSelect(true);
		struct.addField(K_wsPort,"ws-port", 80, LINE_HEIGHT, 1, true, (byte) 2, null).hideWhenSelect(true);
		struct.addField(K_jvmArgs,"jvmArgs", 250, LINE_HEIGHT, 1, true, (byte) 1, null).hideWhenSelect(true);
		struct.addField(K_mongoCode,"mongo编码", 100, LINE_HEIGHT, 1, true, (byte) 0, null).hideWhenSelect(true);
		struct.addField(K_mysqlCode,"mysql编码", 100, LINE_HEIGHT, 1, true, (byte) 0, null).hideWhenSelect(true);
		// The creator column uses the short form, without the editable flag, byte or options, and
		// is not marked hideWhenSelect.
		struct.addField(K_creator,"创建人", 80, LINE_HEIGHT, 1);
	}

	/**
	 * Unlike the accessors, this and toName skip fill and read source directly, so they need a
	 * non-null source.
	 */
	@Override
	public String toString() {
		return source.toString();
	}

	@Override
	public String toName() {
		return source.getName();
	}

}
