// Stand-in for the data transport's shrunk client metrics.
package P2;

import app.work.bridge.h_2;

import java.util.List;

public final class a_2 {
	public final Object window;
	public final List logSourceMetrics;
	public final Object globalMetrics;
	public final String namespace;

	public a_2(h_2 builder) {
		window = builder.n;
		logSourceMetrics = (List)builder.o;
		globalMetrics = builder.p;
		namespace = (String)builder.q;
	}
}
