// Stand-in for the media library's shrunk cue group type.
package e0;

public final class c_2 {
}
