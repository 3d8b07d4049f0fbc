package app.work.bridge;

/*
Plain holder whose four slots take the meaning their user gives them.
*/
public final class h_2 {
	public Object n;
	public Object o;
	public Object p;
	public Object q;

	/**
	 * All four slots start null and callers assign them directly.
	 */
	public h_2() {
	}
}
