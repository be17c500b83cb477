// Stand-in for BidMachine's targeting parameters: the user's gender and birth year, when the app sets them.
package io.bidmachine;

import model.Gender;

public final class TargetingParams {
    private Gender gender;
    private Integer birthdayYear;

    public TargetingParams setGender(Gender gender) {
        this.gender = gender;
        return this;
    }

    public TargetingParams setBirthdayYear(Integer birthdayYear) {
        this.birthdayYear = birthdayYear;
        return this;
    }

    public Gender getGender() {
        return gender;
    }

    public Integer getBirthdayYear() {
        return birthdayYear;
    }
}
