// Stand-in for the data transport's shrunk backend: its JSON encoder and read timeout.
package K2;

import com.google.firebase.encoders.EncodingException;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.Writer;

public final class c_2 {
	public final Encoder a = new Encoder();
	public final int g;

	public c_2(int g) {
		this.g = g;
	}

	public static final class Encoder {
		public void encode(Object value, Writer writer) throws EncodingException, IOException {
			try {
				new Gson().toJson(value, writer);
			} catch (JsonIOException e) {
				throw new EncodingException(e.getMessage());
			}
			writer.flush();
		}
	}
}
