// Stand-in for the media library's MIDI extractor.
package androidx.media3.decoder.midi;

import H0.n_2;

/**
 * Reads no MIDI data, unlike Media3's MidiExtractor.
 */
public final class MidiExtractor implements n_2 {
}
