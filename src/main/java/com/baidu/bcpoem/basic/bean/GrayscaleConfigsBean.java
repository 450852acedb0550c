package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

/**
 * 灰度配置: the settings the merchant rolls out to this client version.
 */
public class GrayscaleConfigsBean implements Serializable {
    private StreamEncodingConfigBean streamEncodingConfig;

    public StreamEncodingConfigBean getStreamEncodingConfig() {
        return streamEncodingConfig;
    }

    public void setStreamEncodingConfig(StreamEncodingConfigBean streamEncodingConfig) {
        this.streamEncodingConfig = streamEncodingConfig;
    }
}
