// Stand-in for the shrunk trace-name check of the app: hands the section name on unchanged.
package a;

public final class a_2 {
	public static String w(String section) {
		return section;
	}
}
