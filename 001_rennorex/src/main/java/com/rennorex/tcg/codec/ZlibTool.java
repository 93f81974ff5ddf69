/*
 * Compresses and decompresses whole byte arrays in the zlib format through a shared instance. Each
 * call makes its own Deflater or Inflater and ends it in finally, which frees its native memory.
 */
package com.rennorex.tcg.codec;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * zlib (deflate with header and checksum) on byte arrays.
 */
public class ZlibTool {

    public static final ZlibTool instance = new ZlibTool();

    public byte[] compress(byte[] data) {
        Deflater deflater = new Deflater();
        try {
            deflater.setInput(data);
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2 + 64);
            byte[] chunk = new byte[8192];
            while (!deflater.finished()) {
                // Each deflate call fills at most 8192 bytes, so the loop runs until finish() has
                // let all the output come out.
                out.write(chunk, 0, deflater.deflate(chunk));
            }
            return out.toByteArray();
        } finally {
            deflater.end();
        }
    }

    public byte[] decompress(byte[] data) {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 4 + 64);
            byte[] chunk = new byte[8192];
            while (!inflater.finished()) {
                int n = inflater.inflate(chunk);
                // No output while the inflater wants more input or a dictionary means the data
                // ended early; without this check the loop would never end.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IllegalArgumentException("truncated zlib data");
                }
                out.write(chunk, 0, n);
            }
            return out.toByteArray();
        } catch (DataFormatException e) {
            // Corrupt data is raised as IllegalArgumentException, the same type as truncated data.
            throw new IllegalArgumentException(e);
        } finally {
            inflater.end();
        }
    }
}
