/*
 * Reads a file in 512000-byte chunks at caller-chosen offsets through one RandomAccessFile opened
 * read-only at construction. Callers get the size from getFileLength, call getContent for each
 * offset to receive a Detail holding the buffer and the bytes read, and call close when done.
 */
package com.baidu.bcpoem.basic.bean;

import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;

public class FileAccessI implements Serializable {
    RandomAccessFile savedFile;
    long position;

    public FileAccessI() throws IOException {
        this("", 0);
    }

    public FileAccessI(String fileName, long position) throws IOException {
        savedFile = new RandomAccessFile(fileName, "r");
        savedFile.seek(position);
    }

    /**
     * Synchronized so the seek and the read on the shared handle stay paired across threads;
     * length is the bytes read, -1 at end of file, or 0 if an IOException was only logged.
     */
    public synchronized Detail getContent(long offset) {
        Detail detail = new Detail();
        detail.buffer = new byte[512000];
        try {
            savedFile.seek(offset);
            detail.length = savedFile.read(detail.buffer);
        } catch (IOException ex) {
            SystemPrintUtil.out(ex.getMessage());
        }
        return detail;
    }


    /**
     * 获取文件大小
     */
    public long getFileLength() {
        try {
            return savedFile.length();
        } catch (IOException ex) {
            SystemPrintUtil.out(ex.getMessage());
        }
        return 0;
    }

    /**
     * Returns length on success and -1 after a logged IOException.
     */
    public synchronized int write(byte[] buffer, int position, int length) {
        try {
            savedFile.write(buffer, position, length);
        } catch (IOException ex) {
            SystemPrintUtil.out(ex.getMessage());
            return -1;
        }
        return length;
    }

    /**
     * Closes the file; the object reads nothing after this.
     */
    public void close() throws IOException {
        savedFile.close();
    }

    public class Detail {
        public byte[] buffer;
        public int length;
    }
}
