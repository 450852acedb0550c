package com.baidu.bcpoem.basic.bean;

/**
 * The upload state an {@link UpFileTask} carries; nothing names a state of it yet.
 */
public enum UpLoadFileState {
}
