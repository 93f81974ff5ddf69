package com.rennorex.mysql.op;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Connection, statement and result set of one SQL call, closed together.
 */
public class CSR {

    public Connection conn;

    public Statement stmt;

    public ResultSet rs;

    /**
     * Closes the result set, the statement and the connection, those that are set; a failure to
     * close one does not stop the others.
     */
    public void close() {
        try { if (rs != null) rs.close(); } catch (Exception ignored) { }
        try { if (stmt != null) stmt.close(); } catch (Exception ignored) { }
        try { if (conn != null) conn.close(); } catch (Exception ignored) { }
    }
}
