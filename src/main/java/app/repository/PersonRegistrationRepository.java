package app.repository;

import androidx.annotation.NonNull;

import j9.RegistrationRequest;
import j9.RegistrationResult;

import mr.Observable;

public interface PersonRegistrationRepository {

    Observable<RegistrationResult> register(@NonNull RegistrationRequest registrationRequest);
}
