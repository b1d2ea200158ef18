// Stand-in for the comScore Analytics SDK: the served 6.5.0 AAR runs on native code that a JVM
// (Robolectric) cannot load. A publisher's configuration.
package com.comscore;

public class PublisherConfiguration extends ClientConfiguration {
}
