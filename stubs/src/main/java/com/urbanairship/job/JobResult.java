// Stand-in for the Airship SDK (not served by any registry): JobResult.
package com.urbanairship.job;

public enum JobResult {
    SUCCESS,
    RETRY
}
