package app.auth;

import com.app.authorization.phone.model.Phone;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call to the code check for the phone and code, run only when invoke is called.
 */
public final class FetchProfileCallable implements Function0 {

	public final PhoneRegistrationDataSource authorizer;
	public final Phone phone;
	public final String token;

	public FetchProfileCallable(PhoneRegistrationDataSource authorizer, Phone phone, String token) {
		this.authorizer = authorizer;
		this.phone = phone;
		this.token = token;
	}

	@Override
	public final Object invoke() {
		return this.authorizer.checkVerificationCode(this.phone, this.token);
	}
}
