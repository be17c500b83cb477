package app.authorization.di;

import app.mapping.PersonInfoRepository;
import app.sync.wrappers.PhoneBindRepository;

import auth.SessionService;

import ok.e_2;
import dagger.internal.Preconditions;

public final class ProvideSessionFactory implements e_2<SessionService> {

    /**
     * The session service comes from the phone binding interactor over person info and the bind
     * repository, passed through Preconditions.checkNotNullFromProvides.
     */
    public static SessionService provideSession(PhoneBindingModule phoneBindingModule, PersonInfoRepository personInfoRepository, PhoneBindRepository trackArrayAdapterDependencies) {
        return Preconditions.checkNotNullFromProvides(phoneBindingModule.providePhoneBindingInteractor(personInfoRepository, trackArrayAdapterDependencies));
    }
}
