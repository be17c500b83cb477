/*
 * Pairs a SenderType with a RequestSender; the constructor's second argument is stored in sender.
 */
package vigo.sdk;

import app.sender.RequestSender;
import app.sender.SenderType;

public class ViewPair {
    SenderType first;
    RequestSender sender;

    public ViewPair(SenderType first, RequestSender second) {
        this.first = first;
        this.sender = second;
    }
}
