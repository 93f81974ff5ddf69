/*
 * Maps one cross-server entry to the MySQL table srv_cross, with one annotated field per column.
 * The column names that queries reuse are exposed as constants. check validates and trims five
 * fields (code, deviceCode, mongoCode, dbName and mqCode) and leaves the rest as given. The
 * entry's code serves as its IdCodeItem code, and id is the primary key.
 */
package com.rennorex.tcg.srv.cross;

import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.mysql.KeyType;
import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlTable;
import com.rennorex.pattern.IdCodeItem;

import org.apache.commons.lang3.StringUtils;

@MysqlTable(table = SrvCross.TABLE_NAME, note = "跨服信息")
public class SrvCross implements IdCodeItem {

    /**
     * Shared with the MysqlTable annotation so the table name is written once.
     */
    public static final String TABLE_NAME = "srv_cross";

    /**
     * Used both by the field annotations here and by SrvCrossFilter, so renaming a column means
     * changing only the constant.
     */
    public static final String COLUMN_CLASSIFY = "classify";

    public static final String COLUMN_DEVICE_CODE = "device_code";

    public static final String COLUMN_NOTE = "note";

    /**
     * Marked KeyType.PRIMARY, so this is the row key; check never looks at it.
     */
    @MysqlColumn(column = "id", key = KeyType.PRIMARY, note = "ID")
    private int id;
    @MysqlColumn(column = COLUMN_CLASSIFY, note = "分类")
    private String classify;
    @MysqlColumn(column = "code", note = "跨服编码")
    private String code;
    @MysqlColumn(column = "url", note = "服务的url")
    private String url;
    /**
     * Plain int with no check, so an unset port is 0.
     */
    @MysqlColumn(column = "port", note = "web端口")
    private int port;
    @MysqlColumn(column = COLUMN_DEVICE_CODE, note = "所属设备码")
    private String deviceCode;
    @MysqlColumn(column = "mongo_code", note = "Mongo编码")
    private String mongoCode;
    @MysqlColumn(column = "db_name", note = "Mongo使用的database")
    private String dbName;
    @MysqlColumn(column = "mq_code", note = "Mq编码")
    private String mqCode;
    /**
     * check leaves this field as given, as it does classify, url, port and note.
     */
    @MysqlColumn(column = "jvm_args", note = "JVM参数")
    private String jvmArgs;
    @MysqlColumn(column = COLUMN_NOTE, note = "备注")
    private String note;

    /**
     * Returns this unchanged, so it only serves call chains and sets nothing up.
     */
    public SrvCross initialize() {
        return this;
    }

    /**
     * Validates in a fixed order and stops at the first blank field, so an exception can leave
     * earlier fields already trimmed. For example, with mongoCode blank, code and deviceCode are
     * trimmed before EcResultException is thrown, while dbName and mqCode keep their raw values.
     */
    @Override
    public void check() {
        if (StringUtils.isBlank(code)) {
            throw new EcResultException("code 不可为空");
        }
        code = StringUtils.trim(code);

        if (StringUtils.isBlank(deviceCode)) {
            throw new EcResultException("deviceCode 不可为空");
        }
        deviceCode = StringUtils.trim(deviceCode);

        if (StringUtils.isBlank(mongoCode)) {
            throw new EcResultException("mongoCode 不可为空");
        }
        mongoCode = StringUtils.trim(mongoCode);

        if (StringUtils.isBlank(dbName)) {
            throw new EcResultException("dbName 不可为空");
        }
        dbName = StringUtils.trim(dbName);

        if (StringUtils.isBlank(mqCode)) {
            throw new EcResultException("mqCode 不可为空");
        }
        mqCode = StringUtils.trim(mqCode);
    }

    @Override
    public String toString() {
        return "SrvCross{" +
                "id=" + id +
                ", classify='" + classify + '\'' +
                ", code='" + code + '\'' +
                ", url='" + url + '\'' +
                ", port=" + port +
                ", deviceCode='" + deviceCode + '\'' +
                ", mongoCode='" + mongoCode + '\'' +
                ", dbName='" + dbName + '\'' +
                ", mqCode='" + mqCode + '\'' +
                ", jvmArgs='" + jvmArgs + '\'' +
                ", note='" + note + '\'' +
                '}';
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    @Override
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getMongoCode() {
        return mongoCode;
    }

    public void setMongoCode(String mongoCode) {
        this.mongoCode = mongoCode;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getMqCode() {
        return mqCode;
    }

    public void setMqCode(String mqCode) {
        this.mqCode = mqCode;
    }

    public String getJvmArgs() {
        return jvmArgs;
    }

    public void setJvmArgs(String jvmArgs) {
        this.jvmArgs = jvmArgs;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
