/*
 * Reads a file in blocks the caller chooses, through a read-only RandomAccessFile. The constructor
 * opens the file and getBlock seeks and reads one block per call. closeBlockFile releases the
 * file, after which getBlock returns empty arrays.
 */
package com.baidu.bcpoem.basic.helper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * @Description 分片读取大文件
 */
public class BlockFileReaderUtil {
    private RandomAccessFile targetFile;
    private byte[] segment;

    /**
     * A missing file raises IllegalAccessException rather than a FileNotFoundException.
     */
    public BlockFileReaderUtil(String path) throws Exception {
        File file = new File(path);
        if (!file.exists()) {
            throw new IllegalAccessException("file not exist");
        }
        targetFile = new RandomAccessFile(path, "r");
    }

    public void closeBlockFile(){
        try {
            if (targetFile != null) {
                targetFile.close();
                targetFile = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if (targetFile != null) {
                    targetFile.close();
                    targetFile = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Synchronized so that one caller's seek and read cannot interleave with another thread's and
     * read from the wrong position.
     */
    public synchronized byte[]  getBlock(long offset, int length) {
        try {
            // An offset at or past the end gives an empty array, which a caller can use as its
            // stop signal. For a 10-byte file, getBlock(10, 4) returns 0 bytes.
            if(targetFile==null||offset >= targetFile.length()){
                return new byte[0];
            }else {
                targetFile.seek(offset);
                segment = new byte[length];
                // A single read call, which may fill less than length bytes.
                int read = targetFile.read(segment);

                // A short read is trimmed to the bytes actually read. In a 10-byte file,
                // getBlock(8, 4) reads 2 bytes and returns a 2-byte copy.
                if (read < segment.length && read > 0) {
                    byte[] realDataSegment = Arrays.copyOf(segment, read);
                    return realDataSegment;
                } else {
                    return segment;
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
            return new  byte[0] ;
        }
    }
}
