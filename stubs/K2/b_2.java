// Stand-in for the data transport's shrunk backend response.
package K2;

import java.net.URL;

public final class b_2 {
	public final int code;
	public final URL redirect;
	public final long waitMillis;

	public b_2(int code, URL redirect, long waitMillis) {
		this.code = code;
		this.redirect = redirect;
		this.waitMillis = waitMillis;
	}
}
