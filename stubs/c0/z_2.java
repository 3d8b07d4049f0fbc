// Stand-in for the media library's shrunk media item type.
package c0;

public final class z_2 {
}
