// Stand-in for the Criteo Publisher SDK (not served by any registry): thrown by Criteo.Builder.init.
package com.criteo.publisher;

public final class CriteoInitException extends Exception {
    public CriteoInitException(String message) {
        super(message);
    }
}
