// Stand-in for the media library's FLAC native library loader.
package androidx.media3.decoder.flac;

public final class FlacLibrary {
	public static boolean isAvailable() {
		try {
			System.loadLibrary("flacJNI");
			return true;
		} catch (UnsatisfiedLinkError e) {
			return false;
		}
	}
}
