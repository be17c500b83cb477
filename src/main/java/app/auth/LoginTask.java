/*
 * Subscription task for person registration. When a is called with a receiver, the captured phone,
 * code, token and session id go to registerAndEmit, with that receiver passed straight through.
 */
package app.auth;

import com.app.authorization.phone.model.Phone;

import mr.u_2;
import mr.w_2;

public final class LoginTask implements w_2 {

	public final HttpPersonPhoneRegisterGateway authorizer;
	public final Phone phone;
	public final String code;
	public final String token;
	public final String sessionId;

	public LoginTask(HttpPersonPhoneRegisterGateway authorizer, Phone phone, String code, String token, String sessionId) {
		this.authorizer = authorizer;
		this.phone = phone;
		this.code = code;
		this.token = token;
		this.sessionId = sessionId;
	}

	@Override
	public final void a(u_2 receiver) {
		this.authorizer.registerAndEmit(this.phone, this.code, this.token, this.sessionId, receiver);
	}
}
