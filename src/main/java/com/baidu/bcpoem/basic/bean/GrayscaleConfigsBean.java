package com.baidu.bcpoem.basic.bean;

/**
 * The merchant's grayscale settings; the stream encoding config is the one the client applies.
 */
public class GrayscaleConfigsBean {
    private StreamEncodingConfigBean streamEncodingConfig;

    public StreamEncodingConfigBean getStreamEncodingConfig() {
        return streamEncodingConfig;
    }
}
