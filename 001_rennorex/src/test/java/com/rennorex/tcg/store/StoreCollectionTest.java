/*
 * Checks that a collection whose JSON file does not parse refuses to write rather than replace it.
 * The test points the shared static StoreConfig.dbPath at a scratch directory and writes a broken
 * array into the collection's file. It then expects insert to throw IllegalStateException and the
 * file's bytes to be unchanged. The finally block puts the old path back for later tests.
 */
package com.rennorex.tcg.store;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A collection stored as a JSON file under StoreConfig.dbPath, here a scratch directory.
 */
class StoreCollectionTest {

    /**
     * The smallest UuidObject the collection can store: the uuid it is given and one text field.
     */
    public static class Doc implements UuidObject {
        public String uuid;
        public String text;

        @Override
        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        @Override
        public String getUuid() {
            return uuid;
        }
    }

    @Test
    void malformedFileIsNotOverwritten(@TempDir File dir) throws Exception {
        String dbPath = StoreConfig.dbPath;
        StoreConfig.dbPath = dir.getPath();
        try {
            Path file = Paths.get(StoreConfig.collectionPath("docs"));
            // The closing bracket is missing, so the file cannot be read as an array.
            String stored = "[{\"uuid\":\"a\",\"text\":\"kept\"}";
            Files.write(file, stored.getBytes(StandardCharsets.UTF_8));

            StoreCollection<Doc> docs = new StoreCollection<>("docs", Doc.class);
            assertThrows(IllegalStateException.class, () -> docs.insert(new Doc()));
            assertEquals(stored, new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        } finally {
            // Restored even when an assertion fails, since every other user of StoreConfig sees
            // this static field.
            StoreConfig.dbPath = dbPath;
        }
    }
}
