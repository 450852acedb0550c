package com.baidu.bcpoem.libcommon.commonutil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtils {

    /**
     * Appends the text to the file, making the file and its folder when missing.
     */
    public static void writeTextToFile(String text, String filePath) {
        File file = new File(filePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Rlog.e("FileUtils", "writeTextToFile: " + e.getMessage());
        }
    }

    /**
     * The file's text; empty when it can't be read.
     */
    public static String readString(String filePath) {
        try {
            return new String(Files.readAllBytes(new File(filePath).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Rlog.e("FileUtils", "readString: " + e.getMessage());
            return "";
        }
    }

    /**
     * Empties the file.
     */
    public static void clearInfoForFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        try (OutputStream out = new FileOutputStream(file, false)) {
            out.flush();
        } catch (IOException e) {
            Rlog.e("FileUtils", "clearInfoForFile: " + e.getMessage());
        }
    }

    /**
     * The MD5 of the file's bytes, 32 lower-case hex digits; "" when it can't be read.
     */
    public static String getFileMD5(File file) {
        String md5 = EncoderHandler.digestForFile(file, "MD5");
        return md5 == null ? "" : md5;
    }
}
