// Stand-in for Firebase in-app messaging's shrunk campaign fetch response.
package R3;

import java.util.List;

public final class j_2 {
	public final List triggerNames;
	public final boolean testDevice;

	public j_2(List triggerNames, boolean testDevice) {
		this.triggerNames = triggerNames;
		this.testDevice = testDevice;
	}
}
