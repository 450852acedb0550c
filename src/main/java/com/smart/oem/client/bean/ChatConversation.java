/*
 * Plain data holder for one chat message: conversation and message ids, a content type, content
 * items, parameters and a display flag. Getters return exactly what the setters stored, the same
 * list instance or null, with no checks or copies.
 */
package com.smart.oem.client.bean;

import java.util.ArrayList;
import java.util.List;

public class ChatConversation {
    private String contentType;
    private List<ContentsBean> contents;
    private String conversationId;
    private String msgId;
    /**
     * Declared as ArrayList rather than List, so setParams accepts only an ArrayList.
     */
    private ArrayList<ParamsBean> params;
    private boolean canShow;

    public String getContentType() { return contentType; }
    public List<ContentsBean> getContents() { return contents; }
    public String getConversationId() { return conversationId; }
    public String getMsgId() { return msgId; }
    public ArrayList<ParamsBean> getParams() { return params; }

    public boolean isCanShow() {
        return canShow;
    }

    public void setCanShow(boolean canShow) {
        this.canShow = canShow;
    }

    public void setContentType(String contentType) { this.contentType = contentType; }
    public void setContents(List<ContentsBean> contents) { this.contents = contents; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public void setMsgId(String msgId) { this.msgId = msgId; }
    public void setParams(ArrayList<ParamsBean> params) { this.params = params; }
}
