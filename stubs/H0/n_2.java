// Stand-in for the media library's shrunk extractor type.
package H0;

public interface n_2 {
}
