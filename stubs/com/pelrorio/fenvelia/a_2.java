// Stand-in for the audio ad SDK's player (com.pelrorio.fenvelia.a_2, not served). The ad server can't be
// reached here: every load ends with no ad (a failed request, then a NONE event), and play reports
// FAILED. No ad is ever filled.
package com.pelrorio.fenvelia;

import android.content.Context;
import android.view.View;

import com.pelrorio.vast.model.VASTInline;

import ad.vast.MediaSelector;
import app.audio.PriorityRegistry;
import ad.vast.VastTracker;
import common.UserProfile;
import fenvelia.player.PlayerContract;
import host.ActivityHolder;
import recognizer.RecognizerFactory;

import events.FenveliaEvent;
import events.RequestEvent;

public class a_2 implements d_2 {
    private final FenveliaEvents events = new FenveliaEvents();
    private final Context context;
    private FenveliaRequest request;

    public a_2(Context context, FenveliaRequest request) {
        this.context = context;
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

    @Override
    public void k(RecognizerFactory factory) {
    }

    @Override
    public void m(RecognizerFactory factory) {
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public FenveliaRequest getRequest() {
        return request;
    }

    @Override
    public UserProfile getUser() {
        return new UserProfile();
    }

    @Override
    public VASTInline p() {
        return null;
    }

    @Override
    public PlayerContract j() {
        return null;
    }

    @Override
    public ActivityHolder d() {
        return new ActivityHolder();
    }

    @Override
    public MediaSelector A() {
        return new MediaSelector();
    }

    @Override
    public VastTracker G() {
        return new VastTracker(null);
    }

    @Override
    public <T> T f(String id, Class<T> type) {
        return null;
    }

    @Override
    public PriorityRegistry.Tristate i(String id) {
        return null;
    }

    @Override
    public void E(String id, int priority, boolean visible) {
    }

    @Override
    public boolean x() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void open() {
    }
}
