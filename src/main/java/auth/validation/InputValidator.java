/*
 * Validates registration input as reactive streams of RegistrationResult codes: each check emits a
 * result only when its rule fails and then completes, so a stream with no result means the value
 * passed. validateName and validatePassword join a required-field check with length and character
 * checks through j0 and p. validateRegistration pairs the access check with the repository's
 * register call. Both patterns are compiled once and shared by all instances.
 */
package auth.validation;

import androidx.annotation.NonNull;

import app.logging3.StringUtils;
import app.repository.PersonRegistrationRepository;

import registration.RegistrationRequest;
import registration.RegistrationResult;

import mr.m_2;
import mr.n_2;
import mr.o_2;

import java.util.regex.Pattern;

import remote.RemoteApi;

public class InputValidator {
    /**
     * Anchored with + so an empty string never matches; \w here means ASCII letters, digits and
     * underscore, joined by the listed letter ranges and punctuation. checkPasswordCharacters also
     * uses this pattern, so a password containing a space fails.
     */
    private static final Pattern loginPattern = Pattern.compile("^[\\w\u0430-\u044f\u0410-\u042f\u0451\u0401!@#$%^&*'+/=?`({|})~-]+$");
    /**
     * Same set as loginPattern plus \s, so display names may contain inner spaces.
     */
    private static final Pattern displayNamePattern = Pattern.compile("^[\\w\\s\u0430-\u044f\u0410-\u042f\u0451\u0401!@#$%^&*'+/=?`({|})~-]+$");
    @NonNull
    private final RemoteApi api;
    /**
     * Receives the request built in validateRegistration.
     */
    @NonNull
    private final PersonRegistrationRepository store;

    public InputValidator(@NonNull RemoteApi api, @NonNull PersonRegistrationRepository store) {
        this.api = api;
        this.store = store;
    }

    /**
     * Emits the result (the field is missing) only when the value is empty, then completes; a
     * filled value yields an empty stream.
     */
    private m_2<RegistrationResult> emitIfNotEmpty(@NonNull final String value, @NonNull final RegistrationResult result) {
        return m_2.q(new o_2<RegistrationResult>() {

            @Override
            public void a(n_2<RegistrationResult> emitter) throws Exception {
                if (StringUtils.isEmpty(value)) {
                    emitter.onNext(result);
                }
                emitter.onComplete();
            }
        });
    }

    public m_2<RegistrationResult> validateName(@NonNull final String name) {
        // Joins checkNameRequired, which gives code 2 for an empty name, with the length and
        // character checks; the required check sees the untrimmed name while the other two trim it
        // first.
        return checkNameRequired(name).j0(checkNameLength(name).p(checkNameCharacters(name)));
    }

    public m_2<RegistrationResult> checkNameLength(@NonNull final String name) {
        return m_2.q(new o_2<RegistrationResult>() {

            @Override
            public void a(n_2<RegistrationResult> emitter) throws Exception {
                // Trimming first means " ab " counts as length 2 and passes, while " a " gives
                // code 9; the two bounds cannot both fail, so at most one result is emitted.
                String stripName = name.trim();
                if (stripName.length() < 2) {
                    emitter.onNext(new RegistrationResult(9));
                }
                if (stripName.length() > 60) {
                    emitter.onNext(new RegistrationResult(8));
                }

                emitter.onComplete();
            }
        });
    }

    public m_2<RegistrationResult> checkNameCharacters(@NonNull final String name) {
        return m_2.q(new o_2<RegistrationResult>() {
            @Override
            public void a(n_2<RegistrationResult> emitter) throws Exception {
                String stripName = name.trim();
                // A trimmed name with any character outside displayNamePattern, such as a dot,
                // gives code 10.
                if (!displayNamePattern.matcher(stripName).matches()) {
                    emitter.onNext(new RegistrationResult(10));
                }
                emitter.onComplete();
            }
        });
    }

    public m_2<RegistrationResult> validatePassword(@NonNull final String password) {
        return checkFieldRequired(password).j0(checkPasswordLength(password).p(checkPasswordCharacters(password)));
    }

    public m_2<RegistrationResult> checkPasswordLength(@NonNull final String password) {
        return m_2.q(new o_2<RegistrationResult>() {
            @Override
            public void a(n_2<RegistrationResult> emitter) throws Exception {
                // Length is measured without trimming, unlike names: 6 to 32 characters pass, 5
                // characters give code 5 and 33 give code 4.
                if (password.length() < 6) {
                    emitter.onNext(new RegistrationResult(5));
                }
                if (password.length() > 32) {
                    emitter.onNext(new RegistrationResult(4));
                }
                emitter.onComplete();
            }
        });
    }

    public m_2<RegistrationResult> checkPasswordCharacters(@NonNull final String password) {
        return m_2.q(new o_2<RegistrationResult>() {
            @Override
            public void a(n_2<RegistrationResult> emitter) throws Exception {
                if (!loginPattern.matcher(password).matches()) {
                    emitter.onNext(new RegistrationResult(6));
                }
                emitter.onComplete();
            }
        });
    }

    public m_2<RegistrationResult> checkAccess(boolean access) {
        if (access) {
            // On true no RegistrationResult is created; on false one with code 3 is passed to U.
            return m_2.D();
        } else {
            return m_2.U(
                    new RegistrationResult(3)
            );
        }
    }

    public m_2<RegistrationResult> checkLoginRequired(@NonNull String login) {
        return emitIfNotEmpty(login, new RegistrationResult(1));
    }

    public m_2<RegistrationResult> checkNameRequired(@NonNull String value) {
        return emitIfNotEmpty(value, new RegistrationResult(2));
    }

    public m_2<RegistrationResult> checkFieldRequired(@NonNull String value) {
        return emitIfNotEmpty(value, new RegistrationResult(0));
    }

    public m_2<RegistrationResult> validateRegistration(boolean access, @NonNull String login, @NonNull String name, @NonNull String password) {
        // Only the name is trimmed before it goes into the request; login and password are passed
        // unchanged together with the access flag.
        return checkAccess(access)
            .j0(
                store.register(new RegistrationRequest(access, login, name.trim(), password))
            );
    }
}
