/*
 * Posted to the VideoPlayerBase Handler; running it calls updateProgress, which posts the next
 * one.
 */
package fenvelia.player;

public final class ProgressTask
implements Runnable
{
    public final VideoPlayerBase player;
    
    public ProgressTask(VideoPlayerBase player)
    {
        this.player = player;
    }
    
    @Override
    public final void run()
    {
        VideoPlayerBase.startProgressUpdates(player);
    }
}
