/*
 * Stores a login response: the mapped tokens go to the token data source first, then the mapped
 * person info to the person-info repository, and Kotlin Unit is returned.
 */
package app.sync.wrappers;

import app.token.mapper.TokenDataMapper;
import app.mapping.PersonInfoMapper;
import app.model.TokenData;
import model.PersonInfo;
import kotlin.Unit;
import account.dto.LoginResponse;

import kotlin.jvm.functions.Function1;

/**
 * Same as ModelMapper, for the response of a phone sign-up.
 */
public final class ModelTransformer implements Function1 {
    public final AuthRepository dependencies;

    public ModelTransformer(AuthRepository dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-LoginResponse argument throws ClassCastException before anything is saved.
        LoginResponse loginResponse = (LoginResponse) obj;
        TokenData tokenData = TokenDataMapper.INSTANCE.map(loginResponse.getToken(), loginResponse.getRefreshToken());
        // If person-info mapping or saving fails afterwards, the tokens stay saved.
        this.dependencies.getTokenDataSource().saveTokenData(tokenData);
        PersonInfo personInfo = PersonInfoMapper.INSTANCE.mapToPersonInfo(loginResponse.getPersonInfo());
        this.dependencies.getPersonInfoRepository().savePersonInfo(personInfo);
        return Unit.INSTANCE;
    }
}
