// Stand-in for the shrunk Rx emitter interface.
package M4;

public interface e_2 {
	void onNext(Object value);
}
