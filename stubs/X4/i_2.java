// Stand-in for the shrunk Rx emitter that passes each value to its subscriber.
package X4;

import M4.e_2;

import reactive.Subscriber;

public final class i_2 implements e_2 {
	public final Subscriber subscriber;

	public i_2(Subscriber subscriber) {
		this.subscriber = subscriber;
	}

	@Override
	public void onNext(Object value) {
		subscriber.forwardNext(value);
	}
}
