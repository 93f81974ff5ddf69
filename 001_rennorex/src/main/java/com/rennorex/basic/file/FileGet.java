package com.rennorex.basic.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads files. A read that fails throws UncheckedIOException.
 */
public class FileGet {

    public static final FileGet i = new FileGet();

    /** True when the path names an existing file or folder. */
    public boolean hasFile(String path) {
        return new File(path).exists();
    }

    /** The file's text as UTF-8. */
    public String readString(String path) {
        return readString(new File(path), StandardCharsets.UTF_8.name());
    }

    public String readString(File file, String charsetName) {
        try {
            return new String(Files.readAllBytes(file.toPath()), Charset.forName(charsetName));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
