// Stand-in for the data transport's shrunk drop reason.
package P2;

public enum c_2 {
	MESSAGE_TOO_OLD
}
