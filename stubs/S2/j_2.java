// Stand-in for the data transport's shrunk uploader: holds the event store.
package S2;

import T2.i_2;

public final class j_2 {
	public final i_2 i;

	public j_2(i_2 i) {
		this.i = i;
	}
}
