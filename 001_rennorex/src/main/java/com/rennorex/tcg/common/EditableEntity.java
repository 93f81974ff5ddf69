package com.rennorex.tcg.common;

import com.rennorex.api.ApiField;
import com.rennorex.mysql.ColumnType;
import com.rennorex.mysql.GenerationType;
import com.rennorex.mysql.KeyType;
import com.rennorex.mysql.MysqlColumn;

import java.util.Date;

public class EditableEntity {
    /**
     * ID
     */
    @ApiField(note = "ID")
    @MysqlColumn(column = "id", type = ColumnType.INT, key = KeyType.PRIMARY, generated = GenerationType.IDENTITY)
    protected int id;

    /**
     * 创建人
     */
    @ApiField(note = "创建人")
    @MysqlColumn(column = "creator", type = ColumnType.VARCHAR)
    protected String creator;

    /**
     * 创建时间
     */
    @ApiField(note = "创建时间")
    @MysqlColumn(column = "create_time", type = ColumnType.DATETIME)
    protected Date createTime;

    /**
     * 编辑人
     */
    @ApiField(note = "编辑人")
    @MysqlColumn(column = "editor", type = ColumnType.VARCHAR)
    protected String editor;
    /**
     * 编辑时间
     */
    @ApiField(note = "编辑时间")
    @MysqlColumn(column = "edit_time", type = ColumnType.DATETIME)
    protected Date editTime;

    /**
     * Returns this instance with no field changed, so a chained call works on the same object.
     */
    public EditableEntity initialize() {
        return this;
    }

    /**
     * The id is a primitive int, so an entity whose id has never been set reports 0 rather than
     * null.
     */
    @java.lang.SuppressWarnings("all")
    public int getId() {
        return this.id;
    }

    @java.lang.SuppressWarnings("all")
    public String getCreator() {
        return this.creator;
    }

    @java.lang.SuppressWarnings("all")
    public Date getCreateTime() {
        return this.createTime;
    }

    @java.lang.SuppressWarnings("all")
    public String getEditor() {
        return this.editor;
    }

    @java.lang.SuppressWarnings("all")
    public Date getEditTime() {
        return this.editTime;
    }

    /**
     * Assigning 0 leaves the entity indistinguishable from one whose id was never set.
     */
    @java.lang.SuppressWarnings("all")
    public void setId(final int id) {
        this.id = id;
    }

    @java.lang.SuppressWarnings("all")
    public void setCreator(final String creator) {
        this.creator = creator;
    }

    /**
     * The Date reference is stored as given, so later changes to that Date object show through
     * getCreateTime.
     */
    @java.lang.SuppressWarnings("all")
    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    @java.lang.SuppressWarnings("all")
    public void setEditor(final String editor) {
        this.editor = editor;
    }

    @java.lang.SuppressWarnings("all")
    public void setEditTime(final Date editTime) {
        // The same holds here: the caller's Date object is kept, not a copy.
        this.editTime = editTime;
    }

    @java.lang.SuppressWarnings("all")
    @java.lang.Override
    public java.lang.String toString() {
        // The output is built through the getters, so a subclass that overrides one changes this
        // string too; null fields print as "null".
        return "EditableEntity(id=" + this.getId() + ", creator=" + this.getCreator() + ", createTime=" + this.getCreateTime() + ", editor=" + this.getEditor() + ", editTime=" + this.getEditTime() + ")";
    }

}
