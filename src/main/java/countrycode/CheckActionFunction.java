/*
 * Adapts a Kotlin Function1 to f_2. The apply method returns exactly what the wrapped mapper
 * returns for the given value, unchanged.
 */
package countrycode;

import com.app.registration.phone.presentation.PhonePresenter;

import kotlin.jvm.functions.Function1;

import sr.f_2;

public final class CheckActionFunction implements f_2 {
    public final Function1 mapper;

    public CheckActionFunction(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object value) {
        return this.mapper.invoke(value);
    }
}
