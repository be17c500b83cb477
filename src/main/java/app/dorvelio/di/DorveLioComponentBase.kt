/*
 * Abstract component exposing the pagination provider; its companion builds one by passing the
 * given dependencies to DorveLioComponentFactory's builder.
 */
package app.dorvelio.di

import dorvelio.DorveLioPaginationProvider

abstract class DorveLioComponentBase : DorveLioPaginationProvider {
    companion object {
        fun create(dependencies: DorveLioDependencies): DorveLioComponentBase {
            return DorveLioComponentFactory.builder()
                .setDependencies(dependencies)
                .build()
        }
    }
}
