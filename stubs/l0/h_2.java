// Stand-in for the media library's shrunk cast player type.
package l0;

public final class h_2 {
}
