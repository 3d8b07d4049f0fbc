// Stand-in for Firebase in-app messaging's transport client module.
package com.google.firebase.inappmessaging.internal.injection.modules;

import D.d_2;

public final class TransportClientModule {
	public static Object b(byte[] bytes) {
		return bytes;
	}

	public static void a(d_2 transport, byte[] bytes) {
		transport.send(bytes);
	}
}
