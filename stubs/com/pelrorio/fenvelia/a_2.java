// Stand-in for the audio ad SDK's player (com.pelrorio.fenvelia.a_2, not served). The ad server can't be
// reached here: every load ends with no ad (a failed request, then a NONE event), and play reports
// FAILED. No ad is ever filled.
package com.pelrorio.fenvelia;

import android.content.Context;
import android.view.View;

import events.FenveliaEvent;
import events.RequestEvent;

public class a_2 implements d_2 {
    private final FenveliaEvents events = new FenveliaEvents();
    private FenveliaRequest request;

    public a_2(Context context, FenveliaRequest request) {
        this.request = request;
    }

    @Override
    public FenveliaEvents F() {
        return events;
    }

    @Override
    public void preload() {
        events.c(new FenveliaEvent(FenveliaEvent.FenveliaEventType.PREPARE));
        events.c(new RequestEvent(request, RequestEvent.RequestState.FAILED));
        events.c(new FenveliaEvent(FenveliaEvent.FenveliaEventType.NONE));
    }

    @Override
    public void play() {
        events.c(new FenveliaEvent(FenveliaEvent.FenveliaEventType.FAILED));
    }

    @Override
    public void g() {
    }

    @Override
    public void k(View view) {
    }

    @Override
    public void m(View view) {
    }

    @Override
    public void e(FenveliaRequest.b_2 builder, boolean replace) {
        request = builder.q();
    }
}
