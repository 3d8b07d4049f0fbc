// Stand-in for the media library's shrunk DRM session manager provider interface.
package q0;

public interface p_2 {
	q0.o_2 k(c0.z_2 item);
}
