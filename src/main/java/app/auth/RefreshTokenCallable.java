/*
 * Defers sending a verification code to the held phone until invoke runs, and returns the result
 * of sendVerificationCode unchanged.
 */
package app.auth;

import com.app.authorization.phone.model.Phone;

import kotlin.jvm.functions.Function0;

public final class RefreshTokenCallable implements Function0 {

	public final PhoneRegistrationDataSource authorizer;
	public final Phone phone;

	public RefreshTokenCallable(PhoneRegistrationDataSource authorizer, Phone phone) {
		this.authorizer = authorizer;
		this.phone = phone;
	}

	@Override
	public final Object invoke() {
		return this.authorizer.sendVerificationCode(this.phone);
	}
}
