/*
 * Exposes age and gender from the targeting parameters only while the consent checker allows user
 * data, and returns null otherwise.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;

import io.ConsentChecker;
import io.UserInfoProvider;
import model.Gender;

class TargetingUserInfo implements UserInfoProvider {

    @NonNull
    private final ConsentChecker consentChecker;
    @NonNull
    private final TargetingParams targetingParams;

    TargetingUserInfo(@NonNull ConsentChecker consentChecker,
                      @NonNull TargetingParams targetingParams) {
        this.consentChecker = consentChecker;
        this.targetingParams = targetingParams;
    }

    @Nullable
    @Override
    public Integer getAge() {
        // Null when consent is missing or no birthday year is set, and in both cases no age is
        // reported.
        Integer birthdayYear = getBirthdayYearIfAllowed();
        if (birthdayYear != null) {
            // Difference of whole years only, ignoring month and day. For example, a birthday year
            // 30 below the current year gives 30 even before that birthday has passed.
            return Calendar.getInstance().get(Calendar.YEAR) - birthdayYear;
        }
        return null;
    }

    @Nullable
    @Override
    public Gender getGender() {
        return consentChecker.isUserDataAllowed() ? targetingParams.getGender() : null;
    }

    @Nullable
    public Integer getBirthdayYearIfAllowed() {
        return consentChecker.isUserDataAllowed() ? targetingParams.getBirthdayYear() : null;
    }

}
