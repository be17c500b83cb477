package com.cyronix.api.stats.eventconsumer.statsevent;

/**
 * Who started an action that stats record: the user, the app on its own, or not known (for example
 * an intent that carried no context).
 */
public enum ActionTypeContext {
    USER,
    AUTO,
    UNKNOWN
}
