// Stand-in for the media library's shrunk track selector type.
package C0;

public final class s_2 {
}
