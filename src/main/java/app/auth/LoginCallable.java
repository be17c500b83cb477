/*
 * Defers person registration. The gateway, phone, code, token and session id are captured at
 * construction. When invoke runs, they are passed unchanged to registerPerson, and its result is
 * returned as is.
 */
package app.auth;

import com.app.authorization.phone.model.Phone;

import kotlin.jvm.functions.Function0;

public final class LoginCallable implements Function0 {

	public final HttpPersonPhoneRegisterGateway authorizer;
	public final Phone phone;
	public final String code;
	public final String token;
	public final String sessionId;

	public LoginCallable(HttpPersonPhoneRegisterGateway authorizer, Phone phone, String code, String token, String sessionId) {
		this.authorizer = authorizer;
		this.phone = phone;
		this.code = code;
		this.token = token;
		this.sessionId = sessionId;
	}

	@Override
	public final Object invoke() {
		return this.authorizer.registerPerson(this.phone, this.code, this.token, this.sessionId);
	}
}
