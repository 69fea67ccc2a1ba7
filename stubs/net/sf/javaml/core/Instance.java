// Stand-in for Java-ML, which no registry serves.
package net.sf.javaml.core;

public record Instance(double[] values, Object classValue) {
}
