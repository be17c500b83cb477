/*
 * Runnable whose run simply invokes a() on the yb_2 it was built with.
 */
package app.ads.listeners;

import com.my.target.yb_2;

public final class ServiceStartTask implements Runnable {

    public final yb_2 service;

    public ServiceStartTask(yb_2 service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.a();
    }
}
