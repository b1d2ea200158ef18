package app.threading

import java.util.concurrent.ThreadFactory

import okhttp3.internal.EMPTY_BYTE_ARRAY

/**
 * Every thread from this factory gets the same name, so threads can only be told apart by their
 * id.
 */
class NamedThreadFactory(val threadName : String, val daemon: Boolean) :
    ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        // Reading the field makes sure Util is initialised before the thread is created.
        val emptyBytes = EMPTY_BYTE_ARRAY
        val result = Thread(runnable, threadName)
        result.isDaemon = daemon
        return result
    }
}
