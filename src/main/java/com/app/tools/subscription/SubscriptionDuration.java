package com.app.tools.subscription;

import androidx.annotation.Nullable;

/** A subscription's period: the one part that is set (years, months, weeks or days), the others null. */
public class SubscriptionDuration {

    private final Integer years;
    private final Integer months;
    private final Integer weeks;
    private final Integer days;

    public SubscriptionDuration(@Nullable final Integer years, @Nullable final Integer months,
                                @Nullable final Integer weeks, @Nullable final Integer days) {
        this.years = years;
        this.months = months;
        this.weeks = weeks;
        this.days = days;
    }

    @Nullable
    public Integer getYears() {
        return years;
    }

    @Nullable
    public Integer getMonths() {
        return months;
    }

    @Nullable
    public Integer getWeeks() {
        return weeks;
    }

    @Nullable
    public Integer getDays() {
        return days;
    }
}
