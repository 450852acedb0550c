package com.baidu.bcpoem.pay;

/**
 * What the batch pay controller reports of one payment.
 */
public interface BatchPayListener extends PayListener {
}
