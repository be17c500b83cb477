/*
 * Runnable that carries an owner, an ec_2 value and a short code, forwarding all three to S0.a;
 * the short type limits the code to 16 signed bits.
 */
package app.callbacks;

import com.inmobi.media.S0;
import com.inmobi.media.ec_2;

public final class ErrorReportTask implements Runnable {

    public final S0 owner;

    public final ec_2 error;

    public final short code;

    public ErrorReportTask(S0 owner, ec_2 error, short code) {
        this.owner = owner;
        this.error = error;
        this.code = code;
    }

    @Override
    public final void run() {
        S0.a(owner, error, code);
    }

}
