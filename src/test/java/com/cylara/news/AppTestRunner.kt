/*
 * Resets process-wide state by reflection through the sandbox class loader before each test, then
 * lets Robolectric set up the Application. The order matters: statics are cleared and the
 * recomposers cancelled before super.beforeTest creates the new Application, and the process name
 * can only be set on the ApplicationInfo that exists after it. Every class is loaded with the
 * sandbox loader, so the fields changed are those the program under test reads.
 */
package com.cylara.news

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as the host that starts the program, each test in a fresh process as Android gives
 * each start one: it installs the content providers the manifest declares (FirebaseInitProvider,
 * androidx.startup) before it creates the Application, which Robolectric leaves out by default, and
 * drops the process-wide singletons an earlier test in this JVM left behind (WorkManager's
 * instance, the config DataStore, the Room database, Airship's instance). It names the process
 * after the package, as Android names the main process (Robolectric leaves the name null, and
 * WorkManager's scheduler then takes the test for a secondary process and runs no work). Like Android's runtime it has a default uncaught-exception
 * handler in place before the Application starts (Crashlytics hands exceptions on to it, and exits
 * the JVM when there is none); this one reports the exception instead of ending the process.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // Replaces any handler an earlier test set; an uncaught exception is printed to stderr and
        // only its thread ends.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught in ${thread.name}: ${error.stackTraceToString()}")
        }
        // The runner's own loader holds separate copies of these classes, whose statics the
        // program never reads, so every lookup goes through this one.
        val loader = sandbox.robolectricClassLoader
        val workManager = Class.forName("androidx.work.impl.WorkManagerImpl", true, loader)
        // Nulling both statics makes WorkManager initialize again for this test's Application
        // instead of keeping the last one's.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            workManager.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // The object behind the configDataStore property; clearing its INSTANCE field makes the
        // store get created again for the new Application.
        val configStore = Class.forName("com.cylara.news.config.ConfigDataStoreKt", true, loader)
            .getDeclaredField("configDataStore\$delegate").apply { isAccessible = true }.get(null)
        configStore.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(configStore, null)
        // Clearing the cached instance lets the database be opened again for the new Application.
        Class.forName("com.cylara.news.data.room.NbcRoomDatabase", true, loader)
            .getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Cancelling posts to the dispatcher, whose flags are cleared after it.
        cancelRecomposers(loader)
        resetComposeMainDispatcher(loader)
        val airship = Class.forName("com.urbanairship.UAirship", true, loader)
        // Both the shared instance and the stored Application are cleared, so no static state of
        // that SDK refers to an earlier test's Application.
        for (name in listOf("sharedAirship", "application")) {
            airship.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // Set before super.beforeTest, which is where the providers and the Application are
        // created.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // The Application exists only after super.beforeTest; its processName is set to its
        // package name, all through the sandbox loader.
        val app = Class.forName("org.robolectric.RuntimeEnvironment", true, loader).getMethod("getApplication").invoke(null)
        val info = app.javaClass.getMethod("getApplicationInfo").invoke(app)
        info.javaClass.getField("processName").set(info, app.javaClass.getMethod("getPackageName").invoke(app))
    }

    /**
     * Compose's main-thread dispatcher is process-wide and keeps the Choreographer of the test that
     * made it; a frame or task it had scheduled when that test's looper was cleared leaves it
     * waiting forever, so every later composition stood still. A fresh process has none pending.
     */
    private fun resetComposeMainDispatcher(loader: ClassLoader) {
        val type = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher", true, loader)
        val main = type.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null)
        val lazy = Class.forName("kotlin.Lazy", true, loader)
        // If Main was never read in this JVM there is no dispatcher to reset, and calling getValue
        // here would create one.
        if (lazy.getMethod("isInitialized").invoke(main) != true) return
        val context: Any? = lazy.getMethod("getValue").invoke(main)
        // The context may be a CombinedContext of several elements; this queue unpacks it until
        // each AndroidUiDispatcher in it is reached.
        val parts = ArrayDeque(listOf(context))
        while (parts.isNotEmpty()) {
            val part = parts.removeFirst() ?: continue
            if (type.isInstance(part)) {
                // Clearing both flags makes the dispatcher schedule its next frame or trampoline
                // afresh instead of waiting on one that will never run.
                for (flag in listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch")) {
                    type.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(part, false)
                }
                val choreographer = type.getDeclaredField("choreographer").apply { isAccessible = true }.get(part)
                // The Choreographer keeps its own frame flag; left set, it would not schedule a
                // new frame.
                choreographer.javaClass.getDeclaredField("mFrameScheduled").apply { isAccessible = true }.setBoolean(choreographer, false)
            } else if (part.javaClass.name == "kotlin.coroutines.CombinedContext") {
                // A CombinedContext holds its parts in left and element; both are queued, and null
                // parts are skipped at the top of the loop.
                for (name in listOf("left", "element")) parts.add(part.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(part))
            }
        }
    }

    /**
     * The last test's activities are never destroyed, so their compositions would run on into this
     * test (an endless animation kept the main looper busy for good); they end, as with their process.
     */
    private fun cancelRecomposers(loader: ClassLoader) {
        val type = Class.forName("androidx.compose.runtime.Recomposer", true, loader)
        // _runningRecomposers is a StateFlow of the running recomposers' info objects; each one
        // reaches its recomposer through the this$0 field, and that recomposer is cancelled.
        val running = type.getDeclaredField("_runningRecomposers").apply { isAccessible = true }.get(null)
        val flow = Class.forName("kotlinx.coroutines.flow.StateFlow", true, loader)
        for (info in flow.getMethod("getValue").invoke(running) as Iterable<*>) {
            type.getMethod("cancel").invoke(info!!.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(info))
        }
    }
}
