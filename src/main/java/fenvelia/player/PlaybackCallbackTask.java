/*
 * Adapts ExoAdPlayer.ProgressTask.tick to Runnable: run passes the stored callback to it.
 */
package fenvelia.player;

public final class PlaybackCallbackTask
implements Runnable
{
    public final ExoAdPlayer.ProgressTask callback;
    
    public PlaybackCallbackTask(ExoAdPlayer.ProgressTask callback)
    {
        this.callback = callback;
    }
    
    @Override
    public final void run()
    {
        ExoAdPlayer.ProgressTask.tick(callback);
    }
}
