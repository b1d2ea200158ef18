// Stand-in for the Airship SDK (not served by any registry): d_2, the job-result consumer type the
// first commit's app/text/EventDispatchRunnable casts its consumer to.
package com.urbanairship.job;

import androidx.core.util.Consumer;

public interface d_2 extends Consumer<JobResult> {
}
