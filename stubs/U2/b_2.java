// Stand-in for the data transport's shrunk critical section interface.
package U2;

public interface b_2 {
	Object b();
}
