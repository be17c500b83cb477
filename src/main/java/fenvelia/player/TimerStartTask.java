/*
 * The AudioPlayerBase constructor runs this on a new thread to reach initialize through
 * startTimer.
 */
package fenvelia.player;

public final class TimerStartTask
implements Runnable
{
    public final AudioPlayerBase player;
    
    public TimerStartTask(AudioPlayerBase player)
    {
        this.player = player;
    }
    
    @Override
    public final void run()
    {
        AudioPlayerBase.startTimer(player);
    }
}
