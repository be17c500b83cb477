package com.app.services;

/**
 * The player as the live set screen sees it: told when the tracks it shows changed.
 */
public class PlayerManager {

    private static final PlayerManager INSTANCE = new PlayerManager();

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    /**
     * The player reads a track's state from the track cache when it plays it, so it holds nothing
     * that has to be read again here.
     */
    public void refresh() {
    }
}
