// Stand-in for the shrunk key/value pair of the app.
package d1;

public final class a_2 {
	public final Object b;
	public final Object c;

	public a_2(Object b, Object c) {
		this.b = b;
		this.c = c;
	}
}
