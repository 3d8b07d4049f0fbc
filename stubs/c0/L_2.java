// Stand-in for the media library's shrunk player listener.
package c0;

public interface L_2 {
	void K(c0.C_2 size);

	void k(c0.e_2 attributes);

	void j(e0.c_2 cues);

	void h(c0.E_2 event);
}
