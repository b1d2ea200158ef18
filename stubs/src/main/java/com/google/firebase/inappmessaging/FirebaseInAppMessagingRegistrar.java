// Stand-in for Firebase In-App Messaging (not served by the registry): the component registrar that
// lets FirebaseApp.get(FirebaseInAppMessaging.class) (HomeActivity, NbcActivity) find the one
// instance. FirebaseApp finds it through the manifest: a
// com.google.firebase.components.ComponentDiscoveryService service with the meta-data
// "com.google.firebase.components:com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar"
// set to "com.google.firebase.components.ComponentRegistrar".
package com.google.firebase.inappmessaging;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class FirebaseInAppMessagingRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        // Ignores the container; the SDK's factory builds the instance from declared Firebase
        // dependencies.
        return Collections.singletonList(
                Component.builder(FirebaseInAppMessaging.class)
                        .factory(container -> new FirebaseInAppMessaging())
                        .build());
    }
}
