// Stand-in for the media library's video frame processor, a renderer that is not rebuilt here.
package androidx.media3.effect;

import c0.c0_2;

public final class DefaultVideoFrameProcessor {
	public static final class Factory implements c0_2 {
		public static final class Builder {
			public Builder() {
			}

			/**
			 * The factory built here makes no processors, unlike Media3's.
			 */
			public Factory build() {
				return new Factory();
			}
		}
	}
}
