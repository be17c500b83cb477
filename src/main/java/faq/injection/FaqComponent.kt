/*
 * FAQ dependency component: create builds it from FaqDependencies through the generated builder,
 * and inject fills a ContentFragment.
 */
package faq.injection

import faq2.ContentFragment

abstract class FaqComponent : FaqComponentApi {

    abstract fun inject(fragment: ContentFragment)

    companion object{

        fun create(dependencies: FaqDependencies): FaqComponent {
            return DaggerAppComponent.builder()
                .setDependencies(dependencies)
                .build()
        }
    }
}
