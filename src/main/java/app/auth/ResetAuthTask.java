package app.auth;

import mr.u_2;
import mr.w_2;

/**
 * Task that subscribes the country-code fetch, passing the receiver through.
 */
public final class ResetAuthTask implements w_2 {

	public final PhoneRegistrationDataSource authorizer;

	public ResetAuthTask(PhoneRegistrationDataSource authorizer) {
		this.authorizer = authorizer;
	}

	@Override
	public final void a(u_2 receiver) {
		PhoneRegistrationDataSource.subscribeFetchCountryPhoneCodes(this.authorizer, receiver);
	}
}
