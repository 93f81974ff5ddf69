/*
 * Rejects text that contains select or concat in any letter case by throwing a RuntimeException
 * whose message names the word. Null or blank text passes, and any substring counts, so selection
 * is rejected too.
 */
package com.rennorex.mysql.rule;

import org.apache.commons.lang3.StringUtils;

public class InjectProtect
{
    public static void check(String content) {
        if (StringUtils.isBlank(content)) {
            return;
        }

        String s = content.toLowerCase();

        if (s.contains("select")) {
            throw new RuntimeException("SQL注入:select");
        }

        if (s.contains("concat")) {
            throw new RuntimeException("SQL注入:concat");
        }
    }
}
