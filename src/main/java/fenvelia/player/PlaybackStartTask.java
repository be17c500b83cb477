/*
 * Runnable whose run calls ExoAdPlayer.prepareNow with the controller given at construction.
 */
package fenvelia.player;

public final class PlaybackStartTask
implements Runnable
{
    public final ExoAdPlayer controller;
    
    public PlaybackStartTask(ExoAdPlayer controller)
    {
        this.controller = controller;
    }
    
    @Override
    public final void run()
    {
        ExoAdPlayer.prepareNow(controller);
    }
}
