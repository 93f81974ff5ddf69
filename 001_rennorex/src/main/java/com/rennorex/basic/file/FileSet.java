package com.rennorex.basic.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

/**
 * Writes files, creating missing parent folders. Text is written as UTF-8.
 */
public class FileSet {

    public static final FileSet i = new FileSet();

    /** Replaces the file's content with text. */
    public void writeString(String path, String text) throws IOException {
        writeString(path, text, false);
    }

    /** Appends text to the file when append is true, otherwise replaces its content. */
    public void writeString(String path, String text, boolean append) throws IOException {
        write(path, text.getBytes(StandardCharsets.UTF_8), append);
    }

    public void writeBytes(String path, byte[] bytes) throws IOException {
        write(path, bytes, false);
    }

    /** Creates the folder and any missing parents. */
    public void createDirectory(String path) {
        try {
            Files.createDirectories(new File(path).toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void write(String path, byte[] bytes, boolean append) throws IOException {
        File file = new File(path);
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            Files.createDirectories(parent.toPath());
        }
        if (append) {
            Files.write(file.toPath(), bytes, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } else {
            Files.write(file.toPath(), bytes);
        }
    }
}
