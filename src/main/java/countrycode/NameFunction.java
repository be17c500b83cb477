/*
 * Lets a Kotlin Function1 act as an f_2. The apply method hands the value to the mapper and
 * returns its result.
 */
package countrycode;

import kotlin.jvm.functions.Function1;

import sr.f_2;

public final class NameFunction implements f_2 {
    public final Function1 mapper;

    public NameFunction(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object value) {
        return this.mapper.invoke(value);
    }
}
