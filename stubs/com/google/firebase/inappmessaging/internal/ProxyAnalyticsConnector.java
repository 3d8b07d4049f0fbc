// Stand-in for Firebase in-app messaging's proxy analytics connector.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inject.Provider;

public final class ProxyAnalyticsConnector {
	public volatile Object delegate;

	public static void a(ProxyAnalyticsConnector connector, Provider provider) {
		connector.delegate = provider.get();
	}
}
