package com.rennorex.basic.i18n;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Texts by key from easylang.properties (UTF-8) on the class path. A key with no text gives the
 * key itself.
 */
public class EasyLang {
    private static final Logger logger = LoggerFactory.getLogger(EasyLang.class);

    private static final Properties texts = load();

    public static String get(String key) {
        return texts.getProperty(key, key);
    }

    private static Properties load() {
        Properties p = new Properties();
        try (InputStream in = EasyLang.class.getClassLoader().getResourceAsStream("easylang.properties")) {
            if (in != null) {
                p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            logger.error("easylang.properties读取失败", e);
        }
        return p;
    }
}
