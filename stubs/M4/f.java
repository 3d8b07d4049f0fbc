// Stand-in for the shrunk Rx flowable source interface.
package M4;

public interface f {
	void subscribe(M4.e_2 emitter);
}
