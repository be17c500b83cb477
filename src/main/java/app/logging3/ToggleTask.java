/*
 * A Runnable that, when run, calls StringUtils.setTagEnabled with the tag and flag fixed at
 * construction, so the change can be scheduled instead of made directly.
 */
package app.logging3;

public final class ToggleTask implements Runnable {

    public final String tag;
    public final boolean enabled;

    public ToggleTask(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        StringUtils.setTagEnabled(this.tag, this.enabled);
    }
}
