// Stand-in for the data transport's shrunk log response.
package L2;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;

public final class n_2 {
	public final long a;

	public n_2(long a) {
		this.a = a;
	}

	public static n_2 a(BufferedReader reader) {
		JsonElement wait = JsonParser.parseReader(reader).getAsJsonObject().get("nextRequestWaitMillis");
		return new n_2(wait == null ? 0L : wait.getAsLong());
	}
}
