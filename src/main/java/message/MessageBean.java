package message;

import java.io.Serializable;

/**
 * One notice of /client-api/message/page. expanded is the list row's own state ("look more").
 */
public class MessageBean implements Serializable {
    private long noticeId;
    private String title;
    private String content;
    private long createTime;
    private int readStatus;
    public transient boolean expanded;

    public long getNoticeId() {
        return noticeId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getReadStatus() {
        return readStatus;
    }
}
