// Stand-in for the audio ad SDK's web view player base (player.WebPlayerBase; the SDK's web player is not in
// the tree): it plays nothing and stays stopped.
package player;

import fenvelia.player.PlayerContract;

public class WebPlayerBase implements PlayerContract {
    public void setLogTag(String tag) {
    }

    @Override
    public PlaybackState getState() {
        return PlaybackState.STOPPED;
    }

    @Override
    public void setVolume(float value) {
    }

    @Override
    public void setMuted(boolean status) {
    }

    @Override
    public void stop() {
    }

    @Override
    public void rewind() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public int getPosition() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public void dispose() {
    }
}
