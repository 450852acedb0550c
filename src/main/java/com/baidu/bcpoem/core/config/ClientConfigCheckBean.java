/*
 * Carries one server check result per statement code. CustomConfig treats a hasNew of exactly 1 as
 * a sign that the document for statementCode must be fetched again.
 */
package com.baidu.bcpoem.core.config;

public class ClientConfigCheckBean {
    private long hasNew;
    private String statementCode;

    public long getHasNew() {
        return hasNew;
    }


    public String getStatementCode() {
        return statementCode;
    }

    public void setHasNew(long hasNew) {
        this.hasNew = hasNew;
    }


    public void setStatementCode(String statementCode) {
        this.statementCode = statementCode;
    }

    @Override
    public String toString() {
        return "ClientConfigCheckBean{" +
                "statementCode='" + statementCode + '\'' +
                ", hasNew=" + hasNew +
                '}';
    }
}
