/*
 * Carries one request's outcome: what was sent, the response converted to T, and the transport
 * error if any; a set throwable means the response holds error text, not parsed data.
 */
package com.baidu.bcpoem.libnetwork.response;

public class HttpResult<T> {

    private RequestRecord requestRecord;
    private T response;
    private Throwable throwable;

    public RequestRecord getRequestRecord() {
        return requestRecord;
    }

    public T getResponse() {
        return response;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setRequestRecord(RequestRecord requestRecord) {
        this.requestRecord = requestRecord;
    }

    public void setResponse(T response) {
        this.response = response;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
