// Stand-in for the Criteo Publisher SDK (not served by any registry): marks a field kept public only for
// the named integration (advancednative/CriteoMedia in the app sources).
package com.criteo.publisher.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Internal {
    String value();
}
