/*
 * Sheet that checks and masks text by plain substring matching against each loaded row's config.
 */
package com.rennorex.tcg.game.config.common;

import com.rennorex.tcg.game.config.ESheet;

import org.apache.commons.lang3.StringUtils;

public class ForbiddenWordSheet extends ESheet<ForbiddenWordRow> {
    @Override
    public String getSheetName() {
        return "屏蔽字库";
    }

    @Override
    protected ForbiddenWordRow buildRow() {
        return new ForbiddenWordRow();
    }

    /**
     * 判定内容是否包含屏蔽字
     */
    public boolean contains(String words) {
        if (StringUtils.isBlank(words)) {
            return false;
        }
        for (ForbiddenWordRow row : getList()) {
            // Stops at the first row whose text occurs anywhere in the input, even inside a longer
            // word.
            if (words.contains(row.config)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 替换屏蔽字符
     * @param replaceWord 待替换字符串
     */
    public String filter(String words, String replaceWord) {
        // Blank input is returned unchanged, null included.
        if (StringUtils.isBlank(words)) {
            return words;
        }
        String result = words;
        for (ForbiddenWordRow row : getList()) {
            if (result.contains(row.config)) {
                // Literal replacement of every occurrence; rows apply in turn to already replaced
                // text, so "abcb" with "b" and "*" becomes "a*c*".
                result = result.replace(row.config, replaceWord);
            }
        }
        return result;
    }
}
