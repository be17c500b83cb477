/*
 * VideoPlayerBase runs this on a new thread, so prepareSource runs off the constructing thread.
 */
package fenvelia.player;

public final class PrepareTask
implements Runnable
{
    public final VideoPlayerBase player;
    
    public PrepareTask(VideoPlayerBase player)
    {
        this.player = player;
    }
    
    @Override
    public final void run()
    {
        VideoPlayerBase.startPrepare(player);
    }
}
