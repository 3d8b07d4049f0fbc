// Stand-in for the data transport's shrunk transport context.
package M2;

public final class k_2 {
	public final String backendName;
	public final int priority;

	public k_2(String backendName, int priority) {
		this.backendName = backendName;
		this.priority = priority;
	}
}
