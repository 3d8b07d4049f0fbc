// Stand-in for Firebase in-app messaging, a service not rebuilt here: keeps the messages it displays.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseInAppMessaging {
	public final List displayed = new ArrayList();

	public static void a(FirebaseInAppMessaging inAppMessaging, TriggeredInAppMessage message) {
		inAppMessaging.displayed.add(message);
	}
}
