// Stand-in for Firebase In-App Messaging (not served by the registry): the module holding the
// programmatic triggers a (the first commit's bridge/CriteoBidListener only reads a).
package com.google.firebase.inappmessaging.internal.injection.modules;

public class ProgrammaticContextualTriggerFlowableModule {

    /** The programmatic contextual triggers. */
    public final Object a;

    public ProgrammaticContextualTriggerFlowableModule(Object triggers) {
        this.a = triggers;
    }
}
