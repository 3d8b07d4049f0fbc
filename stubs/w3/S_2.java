// Stand-in for the shrunk read-only list type of the app's Guava copy.
package w3;

import java.util.AbstractList;

public abstract class S_2 extends AbstractList {
}
