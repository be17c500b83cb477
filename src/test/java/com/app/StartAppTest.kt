package com.app

import androidx.work.WorkManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.rustore.sdk.pushclient.RuStorePushClient

@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    @Test
    fun manifestStartsAppWhichConfiguresWorkManager() {
        val application = RuntimeEnvironment.getApplication()
        assertSame(application, App.getInstance())
        assertSame(application, App.getAppContext())
        // No WorkManager initializer is declared, so WorkManager asks the App for its configuration.
        assertNotNull(WorkManager.getInstance(application))
    }

    @Test
    fun startSubscribesInstallToMainPushTopic() {
        RuntimeEnvironment.getApplication()
        assertTrue("main" in RuStorePushClient.topics)
    }
}
