/*
 * Holds a shared AtomicBoolean and three permission sets, and when a GraphRequest response arrives
 * passes all four together with that response to static d_2.d.
 */
package app.facebook.bridge;

import com.facebook.GraphRequest;
import com.facebook.d_2;
import com.facebook.h_2;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BatchCallback implements GraphRequest.b_2 {
    /**
     * The caller's AtomicBoolean instance is kept by reference, so the caller and d_2.d work on
     * one flag.
     */
    public final AtomicBoolean pendingFlag;
    public final Set grantedPermissions;
    public final Set declinedPermissions;
    public final Set expiredPermissions;

    public BatchCallback(AtomicBoolean pendingFlag, Set granted, Set declined, Set expired) {
        this.pendingFlag = pendingFlag;
        this.grantedPermissions = granted;
        this.declinedPermissions = declined;
        this.expiredPermissions = expired;
    }

    @Override
    public final void a(h_2 response) {
        d_2.d(this.pendingFlag, this.grantedPermissions, this.declinedPermissions, this.expiredPermissions, response);
    }
}
