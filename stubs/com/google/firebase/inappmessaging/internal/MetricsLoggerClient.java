// Stand-in for Firebase in-app messaging's metrics logger client.
package com.google.firebase.inappmessaging.internal;

public final class MetricsLoggerClient {
	public interface EngagementMetricsLoggerInterface {
		void logEvent(byte[] bytes);
	}
}
