// Stand-in for Firebase in-app messaging's test device helper.
package com.google.firebase.inappmessaging.internal;

import R3.j_2;

public final class TestDeviceHelper {
	public int fetchCount;
	public boolean testDevice;

	public void processCampaignFetch(j_2 response) {
		fetchCount++;
		if(response.testDevice) {
			testDevice = true;
		}
	}
}
