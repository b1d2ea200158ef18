/*
 * Wraps one fixed object for two uses: as a Firebase component factory every create call returns
 * that same object, and as a Kotlin read-only property each read passes the object, receiver and
 * property to SavedStateHandleSaverKt.b.
 */
package androidx.lifecycle.viewmodel.compose;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class b_2 implements ReadOnlyProperty, ComponentFactory {
    public final Object a;

    public b_2(Object obj) {
        this.a = obj;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer componentContainer) {
        return this.a;
    }

    @Override // kotlin.properties.ReadOnlyProperty
    public Object getValue(Object obj, KProperty kProperty) {
        return SavedStateHandleSaverKt.b(this.a, obj, kProperty);
    }
}
