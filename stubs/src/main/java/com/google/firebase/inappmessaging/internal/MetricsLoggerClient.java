// Stand-in for Firebase In-App Messaging (not served by the registry): MetricsLoggerClient, of which
// the first commit's bridge/CriteoBidListener implements the engagement-metrics logger.
package com.google.firebase.inappmessaging.internal;

public class MetricsLoggerClient {
    private MetricsLoggerClient() {
    }

    public interface EngagementMetricsLoggerInterface {
        void logEvent(byte[] bytes);
    }
}
