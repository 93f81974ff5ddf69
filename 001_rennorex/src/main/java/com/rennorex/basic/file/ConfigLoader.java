package com.rennorex.basic.file;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads a settings file into an instance of clazz, its keys matched to the public fields or
 * setters. A file named *.json is read as JSON, any other as YAML. Unknown keys are skipped. load
 * gives null when the file is missing or can't be read, and logs why.
 */
public class ConfigLoader<T> {
    private static final Logger logger = LoggerFactory.getLogger(ConfigLoader.class);

    private final File file;

    private final Class<T> clazz;

    public ConfigLoader(File file, Class<T> clazz) {
        this.file = file;
        this.clazz = clazz;
    }

    public T load() {
        if (!file.isFile()) {
            logger.error("配置文件不存在: {}", file.getAbsolutePath());
            return null;
        }
        ObjectMapper mapper = file.getName().toLowerCase().endsWith(".json")
                ? new ObjectMapper()
                : new ObjectMapper(new YAMLFactory());
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        try {
            return mapper.readValue(file, clazz);
        } catch (Exception e) {
            logger.error("配置文件读取失败: {}", file.getAbsolutePath(), e);
            return null;
        }
    }
}
