package app.auth;

import com.app.authorization.phone.model.Phone;

import mr.u_2;
import mr.w_2;

/**
 * Task that subscribes the code sending for the phone and passes the receiver through.
 */
public final class SendCodeTask implements w_2 {

	public final Phone phone;
	public final PhoneRegistrationDataSource authorizer;

	public SendCodeTask(Phone phone, PhoneRegistrationDataSource authorizer) {
		this.phone = phone;
		this.authorizer = authorizer;
	}

	@Override
	public final void a(u_2 receiver) {
		PhoneRegistrationDataSource.subscribeSendVerificationCode(this.phone, this.authorizer, receiver);
	}
}
