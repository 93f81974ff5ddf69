package com.rennorex.corp.staff;

/**
 * What a staff member sends to the console's staff/login; the answer is the login token.
 */
public class StaffLoginVO {

    public String username;

    public String password;
}
