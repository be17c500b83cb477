// Stand-in for the audio ad SDK's ad loader (ru.telvetro.sdk.core, not served). No ad network is
// reachable here: every request is answered with "no ad".
package ru.telvetro.sdk.core;

import java.util.ArrayList;
import java.util.List;

import ru.telvetro.sdk.ad.AdController;
import ru.telvetro.sdk.model.AdRequest;

public class AdManager {
    public interface Listener {
        void onAdLoaded(AdRequest adRequest, AdController controller);

        void onAdLoadFailed(Exception e);
    }

    private static final AdManager INSTANCE = new AdManager();

    private final List<Listener> listeners = new ArrayList<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void load(AdRequest request) {
        List<Listener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (Listener listener : current) {
            listener.onAdLoaded(request, AdController.noAd());
        }
    }
}
