/*
 * Holds a download access level and the reason access is blocked. The level is 0 (allow all) by
 * default, 1 denies downloads and 2 denies everything; isBan reports level 2 and, as a side
 * effect, resets the level to 0.
 */
package com.app.model;

/**
 * Жлемент для хранения настроек доступа к загрузке
 */
public class AccessLevel {
    public static final int ACCESS_LEVEL_DENY_DOWNLOAD = 1;
    public static final int ACCESS_LEVEL_DENY_ALL = 2;
    public static final Integer ACCESS_LEVEL_ALLOW_ALL = 0;

    /**
     * Уровень доступа, определяет возможность загрузки файлов
     */
    private int level = 0;
    /**
     * Причина при которой доступ к загрузке фалов заблокирован
     */
    private String reason;

    public AccessLevel() {

    }

    public AccessLevel(String reason) {
        this.reason = reason;
    }

    public void setLevelAndReason(int level, String reason) {
        this.level = level;
        this.reason = reason;
    }

    /**
     * Returns true at most once per set level: on a hit the level drops to ACCESS_LEVEL_ALLOW_ALL,
     * so a second call returns false until the level is set to 2 again.
     */
    public boolean isBan() {
        boolean banFlag = false;
        if (level == ACCESS_LEVEL_DENY_ALL) {
            level = ACCESS_LEVEL_ALLOW_ALL;
            banFlag = true;
        }
        return banFlag;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return this.level;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return this.reason;
    }
}
