// Stand-in for the media library's shrunk player: its playback info holds the video size.
package l0;

import c0.C_2;

public final class v_2 {
	public final Info n;

	public v_2(C_2 videoSize) {
		n = new Info(videoSize);
	}

	public static final class Info {
		public final C_2 Y;

		Info(C_2 Y) {
			this.Y = Y;
		}
	}
}
