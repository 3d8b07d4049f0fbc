// Stand-in for the data transport's event transport, a service not rebuilt here: keeps each event sent.
package D;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
	public final List events = new ArrayList();

	public void send(Object event) {
		events.add(event);
	}
}
