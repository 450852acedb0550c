/*
 * Plain serializable holder of a statement's code and type with its body as content, a file URL
 * and an MD5 value; nothing here checks any field, so each stays null until set.
 */
package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

/**
 * 客户端协议配置: one statement (agreement or notice) and its content.
 */
public class ClientConfigBean implements Serializable {
    private String statementCode;
    private String configType;
    private String content;
    private String fileUrl;
    /**
     * Nothing in this class computes or compares the digest; it is kept as received.
     */
    private String contentMd5;

    public String getStatementCode() {
        return statementCode;
    }

    public void setStatementCode(String statementCode) {
        this.statementCode = statementCode;
    }

    public String getConfigType() {
        return configType;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getContentMd5() {
        return contentMd5;
    }

    public void setContentMd5(String contentMd5) {
        this.contentMd5 = contentMd5;
    }
}
