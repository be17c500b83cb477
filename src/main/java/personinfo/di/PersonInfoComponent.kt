/*
 * A Dagger subcomponent that uses PersonInfoModule; its factory takes no arguments, and inject
 * fills the @Inject members of PersonInfoActivity.
 */
package personinfo.di

import com.app.authorization.personinfo.ui.PersonInfoActivity
import dagger.Subcomponent

@Subcomponent(modules = [PersonInfoModule::class])
interface PersonInfoComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(): PersonInfoComponent
    }

    fun inject(activity: PersonInfoActivity)

}
