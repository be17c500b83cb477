/*
 * Defers the country phone code fetch until invoke runs, then returns whatever
 * fetchCountryPhoneCodes on the held data source yields.
 */
package app.auth;

import kotlin.jvm.functions.Function0;

public final class ClearSessionCallable implements Function0 {

	public final PhoneRegistrationDataSource authorizer;

	public ClearSessionCallable(PhoneRegistrationDataSource authorizer) {
		this.authorizer = authorizer;
	}

	@Override
	public final Object invoke() {
		return this.authorizer.fetchCountryPhoneCodes();
	}
}
