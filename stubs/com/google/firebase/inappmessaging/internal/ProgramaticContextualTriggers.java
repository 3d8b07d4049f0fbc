// Stand-in for Firebase in-app messaging's programmatic contextual triggers.
package com.google.firebase.inappmessaging.internal;

public final class ProgramaticContextualTriggers {
	private Listener listener;

	public interface Listener {
		void onEventTrigger(String trigger);
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void triggerEvent(String trigger) {
		if(listener != null) {
			listener.onEventTrigger(trigger);
		}
	}
}
