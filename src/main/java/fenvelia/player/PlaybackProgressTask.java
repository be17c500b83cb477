/*
 * Runnable whose run calls ExoAdPlayer.releaseAll with the controller given at construction.
 */
package fenvelia.player;

public final class PlaybackProgressTask
implements Runnable
{
    public final ExoAdPlayer controller;
    
    public PlaybackProgressTask(ExoAdPlayer controller)
    {
        this.controller = controller;
    }
    
    @Override
    public final void run()
    {
        ExoAdPlayer.releaseAll(controller);
    }
}
