/*
 * Holds an access level code and a reason text. isBan is true only for ACCESS_LEVEL_DENY_ALL (2),
 * while the starting level of 0 matches ACCESS_LEVEL_ALLOW_ALL.
 */
package free.solnoto.net.model;

import free.solnoto.net.AppUtils;
import free.solnoto.net.R;

public class AccessLevel {

    public static final int ACCESS_LEVEL_DENY_DOWNLOAD = 1;
    public static final int ACCESS_LEVEL_DENY_ALL = 2;

    public static final Integer ACCESS_LEVEL_ALLOW_ALL = 0;

    private int level = 0;
    /**
     * Resolved when the object is constructed, so AppUtils.getAppContext() must already return a
     * context whenever an AccessLevel is created.
     */
    private String reason = AppUtils.getAppContext().getString(R.string.geo_ban);

    public AccessLevel(){}

    public void setLevelAndReason(int level, String reason){
        this.level = level;
        this.reason = reason;
    }

    public boolean isBan() {
        return level == ACCESS_LEVEL_DENY_ALL;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
