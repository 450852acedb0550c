package com.baidu.bcpoem.base.uibase.manager;

/**
 * The lock object of one tab's list, one per tab.
 */
public class BaseUILocker {
}
