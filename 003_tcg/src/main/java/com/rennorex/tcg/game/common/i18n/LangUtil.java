/*
 * Builds localized strings. tt reads its template from the lang text table and tts from the
 * langSys code table, each falling back to the caller's default text. Both then fill "{}"
 * placeholders left to right with the arguments.
 */
package com.rennorex.tcg.game.common.i18n;

import com.rennorex.tcg.game.Game;

import java.util.regex.Matcher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LangUtil {
    private LangUtil() {}

    private static Logger logger = LoggerFactory.getLogger(LangUtil.class);

    /**
     * 未定义的语言id
     */
    public static final int UNDEFINED_ID = -99999;

    /**
     * 获取tt文本，如果不存在，则使用默认文本
     * @param id language ID
     * @param txtWhenNull 找不到翻译时，使用的文本
     * @param args 传给语言的参数
     */
    public static String tt(Integer id, String txtWhenNull, Object... args){
        // Looks up id, falling back to txtWhenNull if it is not found.
        String template = Game.config.lang.text.tt(id, txtWhenNull);
        // An explicit null array skips substitution. Calling with no args gives an empty array, so
        // the loop does nothing.
        if(args != null){
            for(Object arg : args){
                try {
                    // Each arg fills the earliest remaining "{}". "a{}b{}" with (1, 2) gives
                    // "a1b2", and extra args leave the text unchanged. quoteReplacement keeps "$"
                    // or "\" in an arg literal, and a null arg becomes "null".
                    template = template.replaceFirst("\\{\\}", Matcher.quoteReplacement("" + arg));
                }catch (Exception e){
                    // The failing arg is logged and skipped, and the remaining args are still
                    // applied.
                    logger.error("tt翻译异常:id={}", id, e);
                }
            }
        }
        return template;
    }
    /**
     * 获取tt文本，如果不存在，则使用默认文本
     * @param id language ID
     * @param txtWhenNull 找不到翻译时，使用的文本
     * @param args 传给语言的参数
     */
    public static String tts(Integer id, String txtWhenNull, Object... args){
        String template = Game.config.langSys.code.tt(id, txtWhenNull);
        if(args != null){
            for(Object arg : args){
                try {
                    template = template.replaceFirst("\\{\\}", Matcher.quoteReplacement("" + arg));
                }catch (Exception e){
                    logger.error("tts翻译异常:id={}", id, e);
                }
            }
        }
        return template;
    }

}
