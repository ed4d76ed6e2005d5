// Stand-in for the Aliyun log service producer's LogProducerResult (not served on Maven Central).
package com.aliyun.sls.android.producer;

public enum LogProducerResult {
    LOG_PRODUCER_OK
}
