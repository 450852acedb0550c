package com.baidu.bcpoem.libnetwork.okhttp.upload.block;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * Reads a file block by block: each block is blockSize bytes, the last one what is left.
 */
public class BlockFileReader {

    private final String path;
    private final int blockSize;

    public BlockFileReader(String path, int blockSize) {
        this.path = path;
        this.blockSize = blockSize;
    }

    public byte[] getBlock(long offset) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            if (offset >= file.length()) {
                return new byte[0];
            }
            file.seek(offset);
            byte[] block = new byte[blockSize];
            int read = file.read(block);
            return read < blockSize ? Arrays.copyOf(block, read) : block;
        }
    }
}
