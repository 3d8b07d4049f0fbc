// Stand-in for the media library's shrunk player event type.
package c0;

public final class E_2 {
}
