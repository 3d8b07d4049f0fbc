// Stand-in for the media library's shrunk audio attributes type.
package c0;

public final class e_2 {
}
