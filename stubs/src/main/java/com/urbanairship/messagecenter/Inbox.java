// Stand-in for the Airship SDK (not served by any registry): the Message Center inbox, holding its
// messages in memory. There is no server: a fetch completes successfully with the messages held,
// and addMessage() is the entry point a test or host calls to put a message in the inbox. Listener
// and fetch callbacks run on the main thread (at once when the caller is on it).
package com.urbanairship.messagecenter;

import android.os.Handler;
import android.os.Looper;

import com.urbanairship.Cancelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public class Inbox {

    /** Told when a fetch finishes. */
    public interface FetchMessagesCallback {
        void onFinished(boolean success);
    }

    private final Map<String, Message> messages = new LinkedHashMap<>();
    private final List<InboxListener> listeners = new CopyOnWriteArrayList<>();

    Inbox() {
    }

    /** Adds (or replaces, by id) a message and tells the listeners. */
    public void addMessage(Message message) {
        synchronized (messages) {
            messages.put(message.getMessageId(), message);
        }
        notifyListeners();
    }

    /** Fetches the messages, then tells the listeners and the callback (which may be null). */
    public Cancelable fetchMessages(FetchMessagesCallback callback) {
        PendingFetch fetch = new PendingFetch(callback);
        runOnMain(fetch);
        return fetch;
    }

    /** The messages held that match the filter (all when the filter is null). */
    public ArrayList<Message> getMessages(Predicate<Message> filter) {
        ArrayList<Message> result = new ArrayList<>();
        synchronized (messages) {
            for (Message message : messages.values()) {
                if (filter == null || filter.test(message)) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    /** All the messages held. */
    public List<Message> getMessages() {
        return getMessages(null);
    }

    /** The message with this id, or null. */
    public Message getMessage(String messageId) {
        synchronized (messages) {
            return messages.get(messageId);
        }
    }

    /** Marks the messages read and tells the listeners. */
    public void markMessagesRead(Collection<String> messageIds) {
        synchronized (messages) {
            for (String id : messageIds) {
                Message message = messages.get(id);
                if (message != null) {
                    message.x = false;
                }
            }
        }
        notifyListeners();
    }

    /** Marks the messages deleted, drops them from the inbox and tells the listeners. */
    public void deleteMessages(Collection<String> messageIds) {
        synchronized (messages) {
            for (String id : messageIds) {
                Message message = messages.remove(id);
                if (message != null) {
                    message.w = true;
                }
            }
        }
        notifyListeners();
    }

    public void addListener(InboxListener listener) {
        listeners.add(listener);
    }

    public void removeListener(InboxListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        runOnMain(() -> {
            for (InboxListener listener : listeners) {
                listener.onInboxUpdated();
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main == null || Looper.myLooper() == main) {
            runnable.run();
        } else {
            new Handler(main).post(runnable);
        }
    }

    private final class PendingFetch implements Cancelable, Runnable {
        private final FetchMessagesCallback callback;
        private boolean cancelled;
        private boolean done;

        PendingFetch(FetchMessagesCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            synchronized (this) {
                if (cancelled) {
                    return;
                }
                done = true;
            }
            notifyListeners();
            if (callback != null) {
                callback.onFinished(true);
            }
        }

        @Override
        public synchronized boolean cancel(boolean mayInterruptIfRunning) {
            if (done || cancelled) {
                return false;
            }
            cancelled = true;
            return true;
        }

        @Override
        public synchronized boolean isDone() {
            return done || cancelled;
        }
    }
}
