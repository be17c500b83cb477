// Stand-in for the video-quality SDK's CDN balancer switch (vigo.sdk.CdnBalancer; the SDK's core is
// not in the tree): starting and stopping it polls nothing and sends nothing.
package vigo.sdk;

public class CdnBalancer {
    public void start() {
    }

    public void stop() {
    }
}
