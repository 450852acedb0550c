package com.baidu.bcpoem.core.version;

/**
 * The type of VerNetworkHelper's statusListener, which nothing sets.
 */
public interface NetworkStatusListener {
}
