package com.smart.oem.client.bean;

/** A client function switched on or off by the server, with the action a tab opens. */
public class ClientFunctionBean {
    public static final Integer FUNCTION_DISABLE = 0;
    private String key;
    private Integer enable;
    private ActionBean action;

    public String getKey() { return key; }
    public Integer getEnable() { return enable; }
    public ActionBean getAction() { return action; }

    @Override
    public String toString() {
        return "ClientFunctionBean{key=" + key + ", enable=" + enable + "}";
    }

    public static class ActionBean {
        private String url;
        private String type;

        public String getUrl() { return url; }
        public String getType() { return type; }
    }
}
