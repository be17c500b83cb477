package app.auth;

import com.app.authorization.phone.model.Phone;

import mr.u_2;
import mr.w_2;

/**
 * Task that subscribes the code check for the phone and code, passing the receiver
 * through.
 */
public final class SaveSessionTask implements w_2 {

	public final PhoneRegistrationDataSource authorizer;
	public final Phone phone;
	public final String token;

	public SaveSessionTask(PhoneRegistrationDataSource authorizer, Phone phone, String token) {
		this.authorizer = authorizer;
		this.phone = phone;
		this.token = token;
	}

	@Override
	public final void a(u_2 receiver) {
		PhoneRegistrationDataSource.subscribeCheckVerificationCode(this.authorizer, this.phone, this.token, receiver);
	}
}
