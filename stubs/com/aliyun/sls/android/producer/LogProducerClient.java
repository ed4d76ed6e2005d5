// Stand-in for the Aliyun log service producer's LogProducerClient (not served on Maven Central): uploads nothing,
// keeps the records it is given in memory (getLogs()).
package com.aliyun.sls.android.producer;

import java.util.ArrayList;
import java.util.List;

public class LogProducerClient {
    private final List<Log> logs = new ArrayList<>();

    public synchronized LogProducerResult addLog(Log log, int flush) {
        logs.add(log);
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    public synchronized List<Log> getLogs() {
        return new ArrayList<>(logs);
    }
}
