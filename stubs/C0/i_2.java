// Stand-in for the media library's shrunk track info.
package C0;

import c0.U_2;

public final class i_2 {
	public final int renderer;
	public final U_2 group;
	public final int track;
	public final l_2 params;
	public final int support;

	public i_2(int renderer, U_2 group, int track, l_2 params, int support) {
		this.renderer = renderer;
		this.group = group;
		this.track = track;
		this.params = params;
		this.support = support;
	}
}
