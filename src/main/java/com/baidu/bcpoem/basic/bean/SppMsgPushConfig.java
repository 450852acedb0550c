package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

/**
 * 消息推送配置 of the merchant config; the client reads none of its fields yet.
 */
public class SppMsgPushConfig implements Serializable {
}
