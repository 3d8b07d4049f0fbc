// Stand-in for the data transport's shrunk batched log request.
package L2;

import java.util.List;

public final class j_2 {
	public final List logRequest;

	public j_2(List logRequest) {
		this.logRequest = logRequest;
	}
}
