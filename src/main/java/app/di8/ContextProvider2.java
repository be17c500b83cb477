package app.di8;

import app.playback.listener.PlaybackActionListener;

/**
 * What the deep-link component takes from the application graph (DeepLinkComponent's appComponent):
 * the navigator that the links open their screens through.
 */
public interface ContextProvider2 {
    PlaybackActionListener createDataSource();
}
