// Stand-in for Gson's shrunk reflection helper.
package M3;

import java.lang.reflect.Constructor;
import java.util.StringJoiner;

public final class c_2 {
	public static String b(Constructor constructor) {
		StringJoiner names = new StringJoiner(", ", constructor.getDeclaringClass().getName() + "(", ")");
		for(Class type : constructor.getParameterTypes()) {
			names.add(type.getSimpleName());
		}
		return names.toString();
	}
}
