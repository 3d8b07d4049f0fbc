// Stand-in for the media library's FLAC extractor.
package androidx.media3.decoder.flac;

import H0.n_2;

/**
 * Parses nothing and keeps only the flags, unlike Media3's FlacExtractor.
 */
public final class FlacExtractor implements n_2 {
	public final int flags;

	public FlacExtractor(int flags) {
		this.flags = flags;
	}
}
