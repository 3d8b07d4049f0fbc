/*
 * Builds and schedules an upload job through the platform JobScheduler for one transport context,
 * and also carries the fields of an upload request.
 */
package app.work.bridge;

import M2.k_2;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import java.util.Objects;

/*
The upload request (o the URL, p the batched body, q the API key or null), and the scheduler of
uploads through Android's JobScheduler.
*/
public final class l_2 {
	public Object o;
	public Object p;
	public Object q;
	private final Context context;
	private final ComponentName service;

	public l_2(Context context, ComponentName service) {
		this.context = context;
		this.service = service;
	}

	/**
	 * Schedules at most one pending job per job id unless force is set; the extras carry backend
	 * name, priority and attempt number so the job can rebuild the context it serves.
	 */
	public void N(k_2 transportContext, int attempt, boolean force) {
		JobScheduler scheduler = (JobScheduler)context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
		// Equal backend name and priority always give the same id, which is how a repeat call
		// finds its job already pending.
		int jobId = Objects.hash(transportContext.backendName, transportContext.priority);
		if(!force) {
			for(JobInfo job : scheduler.getAllPendingJobs()) {
				if(job.getId() == jobId) {
					return;
				}
			}
		}
		PersistableBundle extras = new PersistableBundle();
		extras.putString("backendName", transportContext.backendName);
		extras.putInt("priority", transportContext.priority);
		extras.putInt("attemptNumber", attempt);
		// Needs any network connection; scheduling with an id that is already pending replaces
		// that job, which a forced call relies on.
		scheduler.schedule(new JobInfo.Builder(jobId, service).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setExtras(extras).build());
	}
}
