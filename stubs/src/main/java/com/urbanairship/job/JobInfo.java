// Stand-in for the Airship SDK (not served by any registry): JobInfo; b names the Airship component
// (its class name) that runs the job.
package com.urbanairship.job;

public class JobInfo {

    /** Fully qualified class name of the component that runs the job. */
    public final String b;

    public JobInfo(String componentClassName) {
        this.b = componentClassName;
    }

    @Override
    public String toString() {
        return "JobInfo{component='" + b + "'}";
    }
}
