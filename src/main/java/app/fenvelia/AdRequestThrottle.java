/*
 * Decides whether an ad request may go out after repeated failures, and how long received ads stay
 * cached. Durations are held in seconds but compared with timestamp differences in milliseconds,
 * hence the factor 1000. recordResult feeds each load outcome into these counters.
 */
package app.fenvelia;

import com.pelrorio.vast.VASTExtension;
import com.pelrorio.vast.model.VASTAd;
import com.pelrorio.vast.model.VASTInline;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class AdRequestThrottle {
  private Date lastFailure;
  private Date lastReceive;
  private int maxFailures = 2;
  private long failureIntervalSeconds = 60;
  private long cacheDuration = 300;
  private int failCount = 0;

  private long timeSinceReceive(Date now) {
    if (lastReceive == null) return 0;
    return (now.getTime() - lastReceive.getTime());
  }

  private long timeSinceFailure(Date now) {
    if (lastFailure == null) return 0;
    return (now.getTime() - lastFailure.getTime());
  }

  /**
   * On success the failure streak is reset before the receive time is stamped; ads must be
   * non-null here because updateCacheDuration iterates them.
   */
  static void recordResult(AdRequestThrottle throttle, boolean isError, List<VASTAd> ads) {
    if (isError) {
      throttle.recordFailure(new Date());
      throttle.setReceiveTime(null);
      return;
    }
    throttle.resetFailures();
    throttle.setReceiveTime(new Date());
    throttle.updateCacheDuration(ads);
  }

  public boolean hasValidCache() {
    long since = timeSinceReceive(new Date());

    // With the default 300 seconds, ads received 299 s ago are still valid but at 300 s they are
    // not, because the comparison is strict.
    return lastReceive == null || (since < cacheDuration * 1000);
  }

  public void recordFailure(Date now) {
    failCount++;

    // The streak restarts at 1 when more than 60 s have passed since the previous failure;
    // timeSinceFailure returns 0 when there is no earlier failure, so a first failure stays at 1.
    if (timeSinceFailure(now) > failureIntervalSeconds * 1000) {
      failCount = 1;
    }

    lastFailure = now;
  }

  public boolean canRequest() {
    if (failCount >= maxFailures && lastFailure != null) {
      long since = timeSinceFailure(new Date());

      // Failures at 0 s and 30 s reach the limit of 2, so requests are refused until 90 s,
      // inclusive. With an interval of 0 or less, nothing is refused.
      if (failureIntervalSeconds > 0 && since <= failureIntervalSeconds * 1000) {
        return false;
      }
    }

    return true;
  }

  public void resetFailures() {
    lastFailure = null;
    failCount = 0;
  }

  public void setCacheDuration(long cacheDuration) {
    this.cacheDuration = cacheDuration;
  }

  // The smallest positive "Expires" extension wins; without one the current duration is kept.
  public void updateCacheDuration(List<VASTAd> ads) {
    long minValue = 1000000;

    for (VASTAd ad : ads) {
      VASTInline inline = ad instanceof VASTInline
          ? (VASTInline) ad
          : null;

      if (inline == null) continue;

      Map<String, VASTExtension> extensions = inline.n;
      String raw = "0";

      if (extensions != null && extensions.containsKey("Expires")) {
        VASTExtension ext = inline.n.get("Expires");
        raw = ext.c;
      }

      // Ads without an Expires extension parse as 0 and are skipped, and a non-numeric value makes
      // Long.parseLong throw NumberFormatException. Values of 1000000 or more never beat the
      // starting value. Expires values of 120 and 600 give 120 seconds.
      long value = Long.parseLong(raw.trim());

      if (value > 0 && value < minValue) {
        minValue = value;
      }
    }

    setCacheDuration(minValue == 1000000 ? cacheDuration : minValue);
  }

  public void setReceiveTime(Date receiveTime) {
    lastReceive = receiveTime;
  }

  @Override
  public String toString() {
    return String.format("%s; %s; %s",
        "fail: " + failCount + " - " + maxFailures,
        "intervalFail: " + timeSinceFailure(new Date()) + " - " + (failureIntervalSeconds * 1000),
        "receiveVAST: " + timeSinceReceive(new Date()) + " - " + (cacheDuration * 1000));
  }
}
