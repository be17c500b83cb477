package app.authorization.binding

import app.authorization.di.LoginStateModule
import app.mapping.PersonInfoRepositoryImpl
import app.mapping.PersonInfoStorage
import app.mapping.PersonInfoWebService
import app.network.ApiFactory
import com.app.App
import model.PersonInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import usecase.IsLoginUseCase

/**
 * The sign-in screens' login state as the login module builds it: a person already signed in (the
 * stored person info) is sent on to the main screen; nobody signed in stays.
 */
@RunWith(RobolectricTestRunner::class)
class LoginPresenterTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val repository by lazy {
        PersonInfoRepositoryImpl(PersonInfoStorage.getOrCreate(app), PersonInfoWebService(ApiFactory.cachedBaseApi))
    }
    private val calls = mutableListOf<String>()
    private val view = object : LoginView {
        override fun navigateToMain() { calls += "main" }
        override fun onPaused() { calls += "paused" }
        override fun onResumed() { calls += "resumed" }
    }

    private fun attach() = LoginStateModule().provideLoginState(IsLoginUseCase(repository)).apply {
        attach(view)
        onResume()
        detach()
        onPause()
    }

    @Test
    fun signedInPersonGoesOnToTheMainScreen() {
        repository.savePersonInfo(PersonInfo(9L, "fay@mail.org", "fay@mail.org", "Fay", false, null, null))

        attach()

        assertEquals(listOf("main", "resumed"), calls)
    }

    @Test
    fun nobodySignedInStays() {
        repository.clearPersonInfo()

        attach()

        // After detach the pause reaches no view.
        assertEquals(listOf("resumed"), calls)
    }
}
