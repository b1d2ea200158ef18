// Stand-in for Firebase In-App Messaging (not served by the registry): InAppMessage, the base of the
// message types (the app displays only CardMessage).
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {
    protected InAppMessage() {
    }
}
