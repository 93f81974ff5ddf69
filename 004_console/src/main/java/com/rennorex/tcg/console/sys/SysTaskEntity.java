/*
 * Records one console operation, such as a game server start or stop or a mongo migration during a
 * server merge, as a row of the sys_task table. create builds a fresh record with the type,
 * detail, creator's username, current time and the created status. readFinalResult then writes an
 * EcResult's outcome into the status and error fields. The column-name constants are shared with
 * SysTaskFilter, so mapping and queries use the same names.
 */
package com.rennorex.tcg.console.sys;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.corp.staff.StaffEntity;
import com.rennorex.mysql.ColumnType;
import com.rennorex.mysql.GenerationType;
import com.rennorex.mysql.KeyType;
import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlTable;

import java.util.Date;

@MysqlTable(table = "sys_task", note = "控制台任务记录")
public class SysTaskEntity {

    /**
     * These names are used both in the column annotations below and in SysTaskFilter's filters and
     * ordering, so renaming one changes both sides together.
     */
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_TAG1 = "tag1";

    public static final String COLUMN_TAG2 = "tag2";
    public static final String COLUMN_TAG3 = "tag3";

    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_CREATE_TIME = "create_time";

    /**
     * create sets STATUS_CREATED and readFinalResult sets STATUS_DONE or STATUS_FAIL. No method in
     * this class sets STATUS_ING or STATUS_PAUSE; they can only arrive through setStatus.
     */
    public static final String STATUS_CREATED    = "created";

    public static final String STATUS_ING    = "ing";
    public static final String STATUS_PAUSE    = "pause";
    public static final String STATUS_DONE  = "done";
    public static final String STATUS_FAIL   = "fail";

    /**
     * Type labels are stored verbatim. SysTaskFilter matches them by substring, so the prefix
     * shared by the two game server types lets one search return both.
     */
    public static final String TYPE_MIGRATE_GAME_MONGO   = "合服:游戏服mongo迁移";
    public static final String TYPE_START_GAME_SERVER    = "游戏服:启动";
    public static final String TYPE_STOP_GAME_SERVER     = "游戏服:停止";

    @MysqlColumn(column = "id", type = ColumnType.INT, key = KeyType.PRIMARY, generated = GenerationType.IDENTITY)
    private int id;

    @MysqlColumn(column = COLUMN_TYPE, note = "任务类型", type = ColumnType.VARCHAR)
    private String type;

    @MysqlColumn(column = "detail", note = "任务详情", type = ColumnType.VARCHAR)
    private String detail;

    @MysqlColumn(column = COLUMN_TAG1, note = "标签1", type = ColumnType.VARCHAR)
    private String tag1;

    @MysqlColumn(column = COLUMN_TAG2, note = "标签2", type = ColumnType.VARCHAR)
    private String tag2;

    @MysqlColumn(column = COLUMN_TAG3, note = "标签3", type = ColumnType.VARCHAR)
    private String tag3;

    @MysqlColumn(column = COLUMN_STATUS, note = "状态", type = ColumnType.VARCHAR)
    private String status;

    @MysqlColumn(column = COLUMN_CREATE_TIME, note = "任务创建时间", type = ColumnType.TIMESTAMP)
    private Date createTime;

    /**
     * Per the column description, a null end time means the task has not ended. Neither create nor
     * readFinalResult sets it, so callers must call setEndTime themselves.
     */
    @MysqlColumn(column = "end_time", note = "任务结束时间", type = ColumnType.TIMESTAMP, description = "结束时间为空代表尚未结束")
    private Date endTime;

    /**
     * Per the column description, 0 means the task ran correctly. create leaves the int at 0, and
     * only a failed result overwrites it.
     */
    @MysqlColumn(column = "error_code", note = "错误码", type = ColumnType.INT, description = "0代表正确执行")
    private int errorCode;

    @MysqlColumn(column = "error_msg", note = "错误消息", type = ColumnType.VARCHAR)
    private String errorMsg;

    @MysqlColumn(column = "username", note = "执行操作的用户名", type = ColumnType.VARCHAR)
    private String username;

    /**
     * Takes the username from the staff record; a null staff throws NullPointerException before
     * any task is built.
     */
    public static SysTaskEntity create(String type, String detail, StaffEntity staff) {
        return create(type, detail, staff.getUsername());
    }

    /**
     * Leaves id at 0 for the database to assign, and leaves the tags, end time and error message
     * null. For example, create(TYPE_STOP_GAME_SERVER, "s3", "ops") yields status created with
     * createTime set to now.
     */
    public static SysTaskEntity create(String type, String detail, String username) {
        SysTaskEntity st = new SysTaskEntity();
        st.type = type;
        st.detail = detail;
        st.createTime = new Date();
        st.username = username;
        st.status = SysTaskEntity.STATUS_CREATED;
        return st;
    }

    /**
     * On success only the status changes, and any error fields set earlier stay as they were. On
     * failure the result's code and message are copied. Returns this so calls can be chained.
     */
    public SysTaskEntity readFinalResult(EcResult r) {
        if (r.ok()) {
            setStatus(STATUS_DONE);
        } else {
            setStatus(STATUS_FAIL);
            setErrorCode(r.getErrorcode());
            setErrorMsg(r.getErrormsg());
        }
        return this;
    }

    public int getId() {
        return this.id;
    }

    public String getType() {
        return this.type;
    }

    public String getDetail() {
        return this.detail;
    }

    public String getTag1() {
        return this.tag1;
    }

    public String getTag2() {
        return this.tag2;
    }

    public String getTag3() {
        return this.tag3;
    }

    public String getStatus() {
        return this.status;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getEndTime() {
        return this.endTime;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public String getUsername() {
        return this.username;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public void setTag3(String tag3) {
        this.tag3 = tag3;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return "SysTaskEntity(id=" + this.getId() + ", type=" + this.getType() + ", detail=" + this.getDetail() + ", tag1=" + this.getTag1() + ", tag2=" + this.getTag2() + ", tag3=" + this.getTag3() + ", status=" + this.getStatus() + ", createTime=" + this.getCreateTime() + ", endTime=" + this.getEndTime() + ", errorCode=" + this.getErrorCode() + ", errorMsg=" + this.getErrorMsg() + ", username=" + this.getUsername() + ")";
    }
}
