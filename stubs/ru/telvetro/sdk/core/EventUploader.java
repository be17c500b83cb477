// Stand-in for the audio ad SDK's event uploader (ru.telvetro.sdk.core, not served). There is no ad
// server to send the logged events to here, so they stay in the session.
package ru.telvetro.sdk.core;

public class EventUploader {
    public void upload() {
    }
}
