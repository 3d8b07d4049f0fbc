// Stand-in for a shrunk media library data type.
package a1;

public final class k_2 {
}
