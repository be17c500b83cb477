/*
 * Function1 that casts its argument to PersonInfoResponse and maps it through the PersonInfoMapper
 * singleton.
 */
package app.mapping;

import account.dto.PersonInfoResponse;
import kotlin.jvm.functions.Function1;

public final class ResultMapper implements Function1 {

    @Override
    public final Object invoke(Object value) {
        return PersonInfoMapper.INSTANCE.mapToPersonInfo((PersonInfoResponse) value);
    }

}
