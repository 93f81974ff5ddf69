/*
 * Adapts one MasterSnapshotPO to the generic table row model. The K_ constants are the column
 * keys, handleTableStruct declares the columns in display order, and getValue maps each key to a
 * display value from the snapshot. Gender becomes text through GD.Gender and both timestamps are
 * formatted through DateTools; other fields are returned as stored.
 */
package com.rennorex.tcg.officer.apps.master;

import com.rennorex.tcg.game.config.d.GD;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.officer.ui.table.data.ItemData;
import com.rennorex.tcg.officer.ui.table.data.TableStruct;
import com.rennorex.tcg.util.date.DateTools;

import java.util.Date;

@SuppressWarnings("serial")
public class MasterItemData extends ItemData<MasterSnapshotPO> {

    /**
     * These keys are shared by handleTableStruct and getValue. A key added to one must also be
     * handled in the other, or getValue returns null for that column.
     */
    public final static String K_idHex = "_idHex";
    public final static String K_mid = "mid";
    public final static String K_profile_name = "profile.name";
    public final static String K_profile_gender = "profile.gender";
    public final static String K_srv_code = "srv.code";
    public final static String K_srv_name = "srv.name";
    public final static String K_online = "online";
    public final static String K_activeTime = "activeTime";
    public final static String K_createTime = "createTime";
    public final static String K_loginDays = "loginDays";
    public final static String K_level = "level";
    public final static String K_power = "power";

    public MasterItemData(MasterSnapshotPO source) {
        super(source);
    }

    private void fill() {

    }

    @Override
    public Object getValue(String key) {
        fill();

        // Keys not listed here fall through to null, including the empty key of the picture
        // column. That column's cell comes from MasterTableItem instead.
        switch (key) {
            case K_idHex:
                return source._idHex;
            case K_mid:
                return source.mid;
            case K_profile_name:
                return source.profile.name;
            case K_profile_gender:
                return GD.Gender.description(source.profile.gender);
            case K_srv_code:
                return source.srv.code;
            case K_srv_name:
                return source.srv.name;
            case K_online:
                return source.online;
            case K_activeTime:
                // activeTime and createTime are taken as epoch milliseconds, which is what new
                // Date(long) expects.
                return DateTools.format(new Date(source.activeTime));
            case K_createTime:
                return DateTools.format(new Date(source.createTime));
            case K_loginDays:
                return source.loginDays;
            case K_level:
                return source.level;
            case K_power:
                return source.power;
        }
        return null;
    }

    /**
     * Columns appear in the order they are added. Each call passes the key, header text, width,
     * the shared row height of 36, and a last argument. That argument is 1 for every column except
     * the picture column, which passes UI_FULL_PICTURE so MasterTableItem can recognise it.
     */
    public static void handleTableStruct(TableStruct struct) {
        final int LINE_HEIGHT = 36;

        struct.addField(K_idHex, "ID", 220, LINE_HEIGHT, 1);
        struct.addField(K_mid, "MID", 150, LINE_HEIGHT, 1);

        // Key and header are empty because this column shows no snapshot value; its cell is the
        // button built by MasterTableItem.createUnitCustom.
        struct.addField("", "", 80, LINE_HEIGHT, MasterTableItem.UI_FULL_PICTURE).hideWhenSelect(true);

        struct.addField(K_profile_name, "名字", 120, LINE_HEIGHT, 1);
        struct.addField(K_profile_gender, "性别", 80, LINE_HEIGHT, 1);

        struct.addField(K_srv_code, "区服编码", 120, LINE_HEIGHT, 1);
        struct.addField(K_srv_name, "区服名", 120, LINE_HEIGHT, 1);
        struct.addField(K_online, "是否在线", 120, LINE_HEIGHT, 1);
        struct.addField(K_activeTime, "最近活跃时间", 140, LINE_HEIGHT, 1);
        struct.addField(K_createTime, "创建时间", 140, LINE_HEIGHT, 1);
        struct.addField(K_loginDays, "累计登录天数", 120, LINE_HEIGHT, 1);
        struct.addField(K_level, "等级", 100, LINE_HEIGHT, 1);
        struct.addField(K_power, "战力", 120, LINE_HEIGHT, 1);
    }

    @Override
    public String toString() {
        return source.toString();
    }

    @Override
    public String toName() {
        return source.profile.name;
    }
}
