/*
 * Registration contract: callers subscribe to the returned Observable to receive result codes for
 * one request.
 */
package app.repository;

import androidx.annotation.NonNull;

import registration.RegistrationRequest;
import registration.RegistrationResult;

import mr.Observable;

public interface PersonRegistrationRepository {

    Observable<RegistrationResult> register(@NonNull RegistrationRequest registrationRequest);
}
