// Stand-in for Java-ML, which no registry serves.
package net.sf.javaml.core;

import java.util.ArrayList;

public class Dataset extends ArrayList<Instance> {

	public int noAttributes() {
		return isEmpty() ? 0 : get(0).values().length;
	}
}
