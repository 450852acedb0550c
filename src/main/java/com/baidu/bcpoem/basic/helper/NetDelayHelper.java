/*
 * Measures delay to a host over a plain TCP socket and returns it, with the socket's resolved IP,
 * in an IpNetBean. getNetDelay builds one payload with getRandomString and connects through
 * getSocket. It then runs three exchanges: each writes the payload and reads back a header of
 * "0000" plus the padded size from getProtocolDataSize, then size*1024 bytes of body. The elapsed
 * time becomes a one-way estimate, and any failure yields -9999. Progress and errors are appended
 * to the file path given by LocationUtils.
 */
package com.baidu.bcpoem.basic.helper;

import android.text.TextUtils;

import com.baidu.bcpoem.base.utils.LocationUtils;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.IpNetBean;
import com.baidu.bcpoem.libcommon.commonutil.FileUtils;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Random;

public class NetDelayHelper {


    /**
     * size is the payload in kilobytes. A null host or a port of -1 skips the test and only logs
     * productNo and padCode. The IP is set on the bean only once a connection succeeds.
     */
    public static IpNetBean getNetDelay(String host, int port, int size, String productNo, String padCode) {
        IpNetBean ipNetBean=new IpNetBean();
        Rlog.d("switchLine", "host:" + host + " port:" + port + " size:" + size);
        String path = LocationUtils.getInstance(SingletonHolder.application).getThreeLineSwitchPath();
        if (host != null && port != -1) {
            String data ="";
            try {
                // Building a multi-kilobyte string can exhaust memory for large sizes, so
                // OutOfMemoryError is caught next to ordinary exceptions.
                data = getRandomString(size, productNo, padCode);//构建发送数据
            } catch (Exception ex) {
                Rlog.d("switchLine error", ex.getMessage());
                FileUtils.writeTextToFile("Exception:" + ex.getMessage() + "\r\n",path);
                ipNetBean.setNetDelay(-9999);
                return ipNetBean;
            } catch (OutOfMemoryError ex) {
                Rlog.d("switchLine error", "OOM：" + ex.getMessage());
                FileUtils.writeTextToFile("Exception:" + ex.getMessage() + "\r\n",path);
                ipNetBean.setNetDelay(-9999);
                return ipNetBean;
            }
            Rlog.d("switchLine", "send data:" + data);
            PrintWriter writer = null;
            InputStream inputStream = null;
            OutputStream outputStream = null;
            boolean isInterrupt = false;
            long startTime=0;
            long endTime=0;
            // getSocket has already logged the reason for a null socket, so this returns -9999
            // without opening any streams.
            Socket socket = getSocket(host, port);//获取socket连接
            if (socket == null) {
                ipNetBean.setNetDelay(-9999);
                return ipNetBean;
            }
            ipNetBean.setIp(parseHostGetIPAddress(socket));//获取ip地址
            try {
                // For size 16, lengthStr is "0016", headLen is 8 and dataLen is 16384 bytes of
                // body.
                String lengthStr = getProtocolDataSize(size);
                int reallyHeadLen = lengthStr.length();
                int headLen = 4 + reallyHeadLen;
                int dataLen = size * 1024;
                outputStream = socket.getOutputStream();
                writer = new PrintWriter(outputStream);
                inputStream = socket.getInputStream();
                // Timing starts after connect and stream setup, so it covers only the three
                // exchanges.
                startTime = System.currentTimeMillis();
                Rlog.d("switchLine", "startTime:" + startTime);
                int i = 0;
                while (i < 3) {
                    if (Thread.currentThread().isInterrupted()) {
                        isInterrupt = true;
                        break;
                    }
                    writer.write(data);
                    writer.flush();
                    int count = 0;
                    StringBuilder vv = new StringBuilder();
                    byte[] dataBuff = new byte[headLen];
                    // A first read of -1 counts as zero bytes and the loop below retries. Later
                    // reads treat -1 as a closed stream and throw. A read blocked past the
                    // 3-second socket timeout also throws and lands in the catch.
                    int ret = inputStream.read(dataBuff);
                    if (ret < 0) {
                        ret = 0;
                    }
                    count += ret;
                    vv.append(new String(dataBuff).substring(0, ret));
                    // One read may return fewer bytes than requested, so reading continues with a
                    // buffer sized to the missing remainder until headLen bytes arrive.
                    while (count < headLen) {
                        if (Thread.currentThread().isInterrupted()) {
                            isInterrupt = true;
                            break;
                        }
                        dataBuff = new byte[headLen - count];
                        ret = inputStream.read(dataBuff);
                        if (ret < 0) {
                            throw new IOException("end of stream");
                        }
                        count += ret;
                        vv.append(new String(dataBuff).substring(0, ret));
                    }
                    Rlog.d("switchLine", "receive data header:" + vv.toString());
                    // A header cut short by an interrupt, or one that does not match, ends the run
                    // as failed. The body is read only after a matching header.
                    if (vv.toString().length() >= headLen && (TextUtils.equals("0000", vv.toString().substring(0, 4)) && TextUtils.equals(lengthStr, vv.toString().substring(4, headLen)))) {
                        count = 0;
                        dataBuff = new byte[dataLen];
                        ret = inputStream.read(dataBuff);
                        if (ret < 0) {
                            ret = 0;
                        }
                        count += ret;
                        vv.append(new String(dataBuff).substring(0, ret));
                        while (count < dataLen) {
                            if (Thread.currentThread().isInterrupted()) {
                                isInterrupt = true;
                                break;
                            }
                            dataBuff = new byte[dataLen - count];
                            ret = inputStream.read(dataBuff);
                            if (ret < 0) {
                                throw new IOException("end of stream");
                            }
                            count += ret;
                            vv.append(new String(dataBuff).substring(0, ret));
                        }
                        Rlog.d("switchLine", "receive data:" + vv.toString());
                        // The loop can also get here after the body loop breaks on interrupt.
                        // isInterrupt is already true then, and the interrupt check at the top of
                        // the next pass stops it.
                        i++;
                        continue;
                    }
                    Rlog.d("switchLine", "receive data error");
                    isInterrupt = true;
                    break;
                }
                endTime = System.currentTimeMillis();
                Rlog.d("switchLine", "endTime:" + endTime);
            } catch (Exception ex) {
                isInterrupt = true;
                Rlog.d("switchLine error", ex.getMessage());
                FileUtils.writeTextToFile("Exception:" + ex.getMessage() + "\r\n",path);
            } finally {
                try {

                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (writer != null) {
                        writer.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (isInterrupt) {
                FileUtils.writeTextToFile("receive data error\r\n",path);
                ipNetBean.setNetDelay(-9999);
            }else {
                // Only successful runs log their times. For example, 600 ms over three exchanges
                // gives 600 / 3 / 2 = 100.
                FileUtils.writeTextToFile("startTime:" + startTime + ";endTime:" + endTime + ":"+productNo+":"+padCode +"\r\n",path);
                // average of 3 round trips, halved for a one-way delay
                ipNetBean.setNetDelay((int) ((endTime - startTime) / 3 / 2));
            }
        } else {
            FileUtils.writeTextToFile(productNo +":"+padCode+ "\r\n",path);
            ipNetBean.setNetDelay(-9999);
        }
        return ipNetBean;
    }


    /**
     * Left-pads the decimal size with zeros to four characters, so 5 becomes "0005" and 123
     * becomes "0123". Four or more digits are returned unchanged, so for size 10000 and up the
     * header is longer than eight characters.
     */
    private static String getProtocolDataSize(int size) {
        String lengthStr = String.valueOf(size);
        if (lengthStr.length() == 3) lengthStr = "0" + lengthStr;
        else if (lengthStr.length() == 2) lengthStr = "00" + lengthStr;
        else if (lengthStr.length() == 1) lengthStr = "000" + lengthStr;
        return lengthStr;
    }


    /**
     * The payload is "0000", the padded length, productNo|padCode|, then random letters and
     * digits. Counting starts at both code lengths plus two, so everything after the first eight
     * characters totals len*1024. For example, len 1 with codes of 3 and 5 characters adds 1014
     * random characters.
     */
    private static String getRandomString(int len, String productNo, String padCode) {
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        sb.append("0000");
        sb.append(getProtocolDataSize(len));
        sb.append(productNo);
        sb.append("|");
        sb.append(padCode);
        sb.append("|");
        for (int i = productNo.length() + padCode.length() + 2; i < len * 1024; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    /**
     * TCP_NODELAY makes each small write go out without being held for batching. The 3000 ms
     * timeout bounds every blocking read in getNetDelay. A failure is logged to the same file and
     * returns null.
     */
    public static Socket getSocket(String host, int port) {
        Socket socket = null;
        try {
            socket = new Socket(host, port);
            socket.setTcpNoDelay(true);
            socket.setSoTimeout(3000);
        } catch (Exception ex) {
            Rlog.d("switchLine error", ex.getMessage());
            String path = LocationUtils.getInstance(SingletonHolder.application).getThreeLineSwitchPath();
            FileUtils.writeTextToFile("Exception:" + ex.getMessage() + "\r\n",path);
            return null;
        }
        return socket;
    }

    /**
     * Returns the remote address of the connected socket as a numeric string.
     */
    public static String parseHostGetIPAddress(Socket socket) {
        return socket.getInetAddress().getHostAddress();
    }

}
