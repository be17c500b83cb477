package app.authorization.di;

import app.mapping.PersonInfoRepository;
import app.sync.wrappers.PhoneBindRepository;

import auth.SessionService;

import ok.e_2;
import ok.h_2;

public final class ProvideSessionFactory implements e_2<SessionService> {

    /**
     * The session service comes from the phone binding interactor over person info and the bind
     * repository, passed through h_2.f.
     */
    public static SessionService provideSession(PhoneBindingModule phoneBindingModule, PersonInfoRepository personInfoRepository, PhoneBindRepository trackArrayAdapterDependencies) {
        return h_2.f(phoneBindingModule.providePhoneBindingInteractor(personInfoRepository, trackArrayAdapterDependencies));
    }
}
