package app.di4

import android.content.Context
import dagger.Module
import dagger.Provides
import network.NetworkStateManager

@Module
class NetworkModule {

    @Provides
    fun provideNetworkStateManager(context: Context): NetworkStateManager = NetworkStateManager(context)
}
