// Stand-in for Firebase in-app messaging's programmatic trigger flowable module.
package com.google.firebase.inappmessaging.internal.injection.modules;

import app.transport.TaggedDelegate;

import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;

import M4.e_2;
import X4.i_2;

public final class ProgrammaticContextualTriggerFlowableModule {
	public final ProgramaticContextualTriggers triggers;

	public ProgrammaticContextualTriggerFlowableModule(ProgramaticContextualTriggers triggers) {
		this.triggers = triggers;
	}

	public static void a(e_2 emitter, String trigger) {
		emitter.onNext(trigger);
	}

	public static void b(ProgrammaticContextualTriggerFlowableModule module, i_2 emitter) {
		module.triggers.setListener(new TaggedDelegate(0, emitter));
	}
}
