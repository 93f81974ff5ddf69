/*
 * A bean with four fields, each with a getter and a setter. The @ApiField notes label each field.
 */
package com.rennorex.corp.staff;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * A staff member who signs in to the console.
 */
@ApiClass(note = "员工")
public class StaffEntity {

    @ApiField(note = "ID")
    private int id;

    @ApiField(note = "用户名")
    private String username;

    /**
     * password is stored exactly as set; no transform is applied here.
     */
    @ApiField(note = "密码")
    private String password;

    @ApiField(note = "昵称")
    private String nickname;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String toString() {
        // password is left out of this text, so a logged entity does not show it.
        return "StaffEntity{id=" + id + ", username='" + username + "', nickname='" + nickname + "'}";
    }
}
