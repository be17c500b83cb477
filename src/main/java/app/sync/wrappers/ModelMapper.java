package app.sync.wrappers;

import app.token.mapper.TokenDataMapper;
import app.mapping.PersonInfoMapper;
import app.model.TokenData;
import model.PersonInfo;
import kotlin.Unit;
import account.dto.LoginResponse;

import kotlin.jvm.functions.Function1;

/**
 * Stores the tokens and the person info of a login response; invoke casts its argument to
 * LoginResponse, so any other type throws ClassCastException.
 */
public final class ModelMapper implements Function1 {
    public final AuthRepository dependencies;

    public ModelMapper(AuthRepository dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final Object invoke(Object obj) {
        LoginResponse loginResponse = (LoginResponse) obj;
        TokenData tokenData = TokenDataMapper.INSTANCE.map(loginResponse.getToken(), loginResponse.getRefreshToken());
        this.dependencies.getTokenDataSource().saveTokenData(tokenData);
        PersonInfo personInfo = PersonInfoMapper.INSTANCE.mapToPersonInfo(loginResponse.getPersonInfo());
        this.dependencies.getPersonInfoRepository().savePersonInfo(personInfo);
        return Unit.INSTANCE;
    }
}
