package app.threading

import java.util.concurrent.ThreadFactory

import okhttp3.internal.Util

/**
 * Every thread from this factory gets the same name, so threads can only be told apart by their
 * id.
 */
class NamedThreadFactory(val threadName : String, val daemon: Boolean) :
    ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        // Reading the field makes sure Util is initialised before the thread is created.
        val emptyBytes = Util.EMPTY_BYTE_ARRAY
        val result = Thread(runnable, threadName)
        result.isDaemon = daemon
        return result
    }
}
