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
 * instance, the config DataStore). Like Android's runtime it has a default uncaught-exception
 * handler in place before the Application starts (Crashlytics hands exceptions on to it, and exits
 * the JVM when there is none); this one reports the exception instead of ending the process.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught in ${thread.name}: ${error.stackTraceToString()}")
        }
        val loader = sandbox.robolectricClassLoader
        val workManager = Class.forName("androidx.work.impl.WorkManagerImpl", true, loader)
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            workManager.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        val configStore = Class.forName("com.cylara.news.config.ConfigDataStoreKt", true, loader)
            .getDeclaredField("configDataStore\$delegate").apply { isAccessible = true }.get(null)
        configStore.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(configStore, null)
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
