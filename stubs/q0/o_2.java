// Stand-in for the media library's shrunk DRM session manager type.
package q0;

public final class o_2 {
}
