// Stand-in for the media library's shrunk track group.
package c0;

public final class U_2 {
	public final int a;

	public U_2(int a) {
		this.a = a;
	}
}
