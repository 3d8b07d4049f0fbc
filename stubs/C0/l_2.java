// Stand-in for the media library's shrunk track selector parameters type.
package C0;

public final class l_2 {
}
