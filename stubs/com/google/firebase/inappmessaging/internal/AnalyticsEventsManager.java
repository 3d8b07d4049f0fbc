// Stand-in for Firebase in-app messaging's analytics events manager: keeps the fetched trigger names.
package com.google.firebase.inappmessaging.internal;

import R3.j_2;

import java.util.HashSet;
import java.util.Set;

public final class AnalyticsEventsManager {
	public final Set contextualTriggers = new HashSet();

	public void updateContextualTriggers(j_2 response) {
		contextualTriggers.clear();
		contextualTriggers.addAll(response.triggerNames);
	}
}
