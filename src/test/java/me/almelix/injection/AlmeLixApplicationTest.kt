package me.almelix.injection

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AlmeLixApplicationTest {

    @Test
    fun theApplicationFromTheManifestBuildsItsGraphAndEveryComponentMethodAnswers() {
        val app = RuntimeEnvironment.getApplication() as AlmeLixApplication
        val methods = AlmeLixApplicationComponent::class.java.methods.filter { it.parameterCount == 0 }
        assertTrue(methods.size > 20)
        for (method in methods) {
            assertNotNull(method.name, method.invoke(app.component))
        }
        for (method in com.weldavik.games.GamesComponent::class.java.methods) {
            assertNotNull(method.name, method.invoke(app.gamesComponent))
        }
    }
}
