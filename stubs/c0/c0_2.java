// Stand-in for the media library's shrunk video frame processor factory type.
package c0;

public interface c0_2 {
}
