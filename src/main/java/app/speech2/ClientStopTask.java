/*
 * Runnable that runs SpeechClient.checkVadTimeout for one client; SpeechClient schedules it as its
 * reusable timeout task.
 */
package app.speech2;

public final class ClientStopTask implements Runnable {

    public final SpeechClient client;

    public ClientStopTask(SpeechClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        SpeechClient.checkVadTimeout(client);
    }

}
