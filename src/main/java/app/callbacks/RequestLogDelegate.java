/*
 * Captures nine values at construction and passes them, unchanged, to v4_2.a on run.
 */
package app.callbacks;

import com.inmobi.media.N9;
import com.inmobi.media.s4_2;
import com.inmobi.media.t4_2;
import com.inmobi.media.ue_2;
import com.inmobi.media.v4_2;

public final class RequestLogDelegate implements Runnable {

    public final N9 controller;
    public final t4_2 target;
    public final s4_2 config;
    public final int value1;
    public final String value2;
    public final ue_2 value3;
    public final int value4;
    public final long delay;
    public final boolean flag;

    /**
     * The constructor parameters and the v4_2.a call share one order, with the ue_2 after the
     * long, while the fields declare value3 before value4; match values by name, not by
     * declaration position, when editing either side.
     */
    public RequestLogDelegate(N9 logEvent, t4_2 logEvents, s4_2 connectionInfo, int requestType, String arg2, int requestCorrelationId, long processingTimeMs, ue_2 statusCode, boolean throwable) {
        this.controller = logEvent;
        this.target = logEvents;
        this.config = connectionInfo;
        this.value1 = requestType;
        this.value2 = arg2;
        this.value4 = requestCorrelationId;
        this.delay = processingTimeMs;
        this.value3 = statusCode;
        this.flag = throwable;
    }

    @Override
    public final void run() {
        v4_2.a(controller, target, config, value1, value2, value4, delay, value3, flag);
    }
}
