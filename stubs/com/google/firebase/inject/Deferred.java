// Stand-in for Firebase's Deferred.
package com.google.firebase.inject;

public interface Deferred {
	interface DeferredHandler {
		void handle(Provider provider);
	}
}
