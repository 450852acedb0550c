/*
 * Builds one chunk of a block-wise file upload as multipart parts: each text parameter becomes a
 * text/plain part, and the file block starting at the length already uploaded becomes the file
 * part, either raw bytes with a guessed MIME type or encoded text when base64 is enabled. Each
 * block read records its size in the shared BlockUploadInfo, which lets dropLastBlock roll the
 * uploaded length back by that block. NBuilder gathers parameters and upload info, and execute
 * wraps the request in an UploadExecutor queued on the UploadManager singleton.
 */
package com.baidu.bcpoem.basic.bean;

import android.text.TextUtils;

import com.baidu.bcpoem.libnetwork.okhttp.upload.UploadFile;
import com.baidu.bcpoem.libnetwork.okhttp.upload.block.BlockFileReader;
import com.baidu.bcpoem.libnetwork.okhttp.upload.block.BlockUploadCallback;
import com.baidu.bcpoem.libnetwork.okhttp.upload.block.BlockUploadInfo;
import com.baidu.bcpoem.libnetwork.okhttp.upload.block.multitask.UploadExecutor;
import com.baidu.bcpoem.libnetwork.okhttp.upload.block.multitask.UploadManager;
import com.baidu.bcpoem.libnetwork.okhttp.upload.requestbody.ProgressRequestBody;
import com.baidu.bcpoem.libnetwork.request.BlockPostFileRequest;
import com.baidu.bcpoem.libnetwork.util.FileUtil;
import com.baidu.bcpoem.libnetwork.util.NLog;
import com.baidu.bcpoem.libnetwork.util.URLUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NBlockPostFileRequest extends BlockPostFileRequest {
    private Map<String, String> paramMap = new HashMap<>();
    private BlockUploadInfo uploadInfo;

    /**
     * Created once, with the path and block size of the first read; later reads reuse it
     * regardless of the blockSize passed in.
     */
    private BlockFileReader blockFileReader;

    /**
     * Any read failure resets currentBlockSize to 0 and is rethrown as an unchecked exception.
     */
    private byte[] getBlockBytes( String srcFile, long position, int blockSize) {
        NLog.e("getBlockBytes","position="+position+", blockSize="+blockSize);
        try {
            if (blockFileReader == null) {
                blockFileReader = new BlockFileReader(srcFile, blockSize);
            }
            byte[] bytes = blockFileReader.getBlock(position);
            NLog.e("getBlockBytes","read bytes: "+bytes.length);
            // dropLastBlock subtracts this recorded size, so it must reflect the bytes actually
            // read for the latest block.
            uploadInfo.setCurrentBlockSize(bytes.length);
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
            // Zero makes a later dropLastBlock subtract nothing for a block that was never read.
            uploadInfo.setCurrentBlockSize(0);
            throw new IllegalStateException("Failed to read block at position " + position, e);
        }
    }

    private String getBlockString( String srcFile, long position, int blockSize) {
        // Used on the base64 path and by getFileData; the text is whatever FileUtil.encodeByte
        // makes of the block bytes.
        return FileUtil.encodeByte(getBlockBytes(srcFile,position, blockSize));
    }

    /**
     * 自定义fileRequestBody以实现进度回调和监听回调
     */
    private RequestBody wrapRequestBody(RequestBody requestBody, UploadFile fileInfo){
        // The file part is always wrapped in ProgressRequestBody; when no listener is registered
        // it receives null.
        return uploadInfo.getBlockUpProgressListener()!=null ?
                new ProgressRequestBody(requestBody, fileInfo, uploadInfo.getBlockUpProgressListener()) :
                new ProgressRequestBody(requestBody, fileInfo,null);
    }

    @Override
    public Map<String, RequestBody> buildParts() {
        Map<String, RequestBody> requestBodyMap = new HashMap<String, RequestBody>();
        RequestBody partRequestBody;

        // Each parameter becomes its own text/plain part keyed by its name.
        for (Map.Entry<String,String> entity : paramMap.entrySet()){
            partRequestBody = RequestBody.create(MediaType.parse("text/plain"), entity.getValue());
            requestBodyMap.put(entity.getKey(),partRequestBody);
        }

        //File
        UploadFile file = uploadInfo.getFile();
        File srcFile = new File(file.getFilePath());
        NLog.e("BlockRequest","fileSize="+srcFile.length());
        // The total length is refreshed from the file on disk every time a block part is built.
        file.setTotalLength(srcFile.length());
        RequestBody requestBody = null;
        if(uploadInfo.isEnableBase64()){
            // The next block starts at alreadyLength; e.g. with blockSize 1048576 and
            // alreadyLength 2097152 this reads the third block.
            String part = getBlockString(file.getFilePath(), uploadInfo.getFile().getAlreadyLength(), uploadInfo.getBlockSize());
            // A null part is replaced by "" so RequestBody.create always gets content.
            if(part == null){
                part = "";
            }
            requestBody =  RequestBody.create(MediaType.parse("text/plain"), part);
        }else{
            byte[] bytes = getBlockBytes(file.getFilePath(), uploadInfo.getFile().getAlreadyLength(), uploadInfo.getBlockSize());
            requestBody = RequestBody.create(MediaType.parse(FileUtil.guessMimeType(file.getFilePath())), bytes);
        }
        requestBody = wrapRequestBody(requestBody, file);
        // Put after the parameter parts, so a parameter with the same name as the input name is
        // overwritten by the file part.
        requestBodyMap.put(uploadInfo.getInputName(), requestBody);
        return requestBodyMap;
    }

    @Override
    public void dropLastBlock() {
        // With alreadyLength counting the last block, e.g. 3000000 with currentBlockSize 1000000
        // gives 2000000; both the live counter and the file offset move back, so the next
        // buildParts rereads that block.
        long uploaded = uploadInfo.getFile().getAlreadyLength()-uploadInfo.getCurrentBlockSize();
        uploadInfo.setRealTimeUploadedBytes(uploaded);
        uploadInfo.getFile().setAlreadyLength(uploaded);
    }

    public String getFileData(){
        String part = getBlockString(uploadInfo.getFile().getFilePath(), uploadInfo.getFile().getAlreadyLength(), uploadInfo.getBlockSize());
        if(part == null){
            part = "";
        }
        // CR and LF are removed so the encoded block comes back as a single line of text.
        part= part.replace("\r","").replace("\n","");
        return part;
    }

    @Override
    public Map<String, String> getParamMap() {
        return paramMap;
    }

    @Override
    public BlockUploadInfo getUploadInfo() {
        return uploadInfo;
    }


    @Override
    public void setParamMap(Map<String, String> paramMap) {
        this.paramMap = paramMap;
    }

    @Override
    public void setUploadInfo(BlockUploadInfo uploadInfo) {
        this.uploadInfo = uploadInfo;
    }

    public static class NBuilder extends Builder {
        /**
         * Kept separately from the base Builder state; execute passes these two into the request.
         */
        private Map<String, String> paramMap = new HashMap<>();
        private BlockUploadInfo uploadInfo;

        @Override
        public Builder uploadInfo(BlockUploadInfo uploadInfo){
            this.uploadInfo = uploadInfo;
            return this;
        }

        @Override
        public Builder param(String name, String value) {
            // Empty or null names are ignored, and a null value is stored as "".
            if(TextUtils.isEmpty(name)){
                return this;
            }
            initPartMap();
            paramMap.put(name, value == null ? "" : value);
            return this;
        }

        @Override
        public Builder paramMap(Map<String, String> paramMap) {
            initPartMap();
            // Entries with empty keys are skipped and null values become "", matching param.
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                if (TextUtils.isEmpty(entry.getKey())) {
                    continue;
                }
                this.paramMap.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            return this;
        }

        private void initPartMap() {
            if (paramMap == null) {
                paramMap = new HashMap<>();
            }
        }

        private String parseBaseUrl() {
            // Falls back to the base derived from url when no baseUrl was given; parseUrl takes
            // the rest of url.
            if (TextUtils.isEmpty(baseUrl)) {
                return URLUtil.getBaseUrl(url);
            }
            return baseUrl;
        }

        private String parseUrl() {
            return URLUtil.getUrlWithoutBase(url);
        }

        /**
         *  设置分块上传的回调接口
         */
        @Override
        public Builder callback(BlockUploadCallback callback) {
            // Writes into uploadInfo, so uploadInfo(...) must be called before callback(...) or
            // this dereferences null.
            uploadInfo.setUploadCallback(callback);
            return this;
        }

        @Override
        public Observable<BlockUploadInfo> execute() {
            // Without upload info no request is built and null is returned instead of an
            // Observable, so callers must check.
            if(uploadInfo == null){
                return null;
            }

            NBlockPostFileRequest request = new NBlockPostFileRequest();

            // url, baseUrl and queryMap come from the base Builder's fields.
            request.setUrl(this.url);
            request.setBaseUrl(this.baseUrl);
            request.setQueryMap(this.queryMap);
            request.setParamMap(paramMap);
            request.setUploadInfo(uploadInfo);

            UploadExecutor executor = new UploadExecutor(request);
            // The returned Observable is the one UploadManager.enqueue produces for this executor.
            return UploadManager.getInstance().enqueue(executor);
        }
    }
}
