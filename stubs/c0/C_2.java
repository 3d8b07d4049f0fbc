// Stand-in for the media library's shrunk video size type.
package c0;

public final class C_2 {
}
