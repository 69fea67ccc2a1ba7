// Stand-in for Java-ML, which no registry serves.
package net.sf.javaml.classification;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.stream.Collectors;

import net.sf.javaml.core.Dataset;
import net.sf.javaml.core.Instance;

public class KNearestNeighbors implements Classifier {

	private final int k;
	private Dataset data;

	public KNearestNeighbors(int k) {
		this.k = k;
	}

	public void buildClassifier(Dataset data) {
		this.data = data;
	}

	public Object classify(Instance instance) {
		Map<Object, Long> votes = data.stream()
				.sorted(Comparator.comparingDouble(other -> distance(instance, other)))
				.limit(k)
				.collect(Collectors.groupingBy(Instance::classValue, Collectors.counting()));
		return Collections.max(votes.entrySet(), Map.Entry.comparingByValue()).getKey();
	}

	private static double distance(Instance a, Instance b) {
		double sum = 0;
		for (int i = 0; i < a.values().length; i++) {
			sum += Math.pow(a.values()[i] - b.values()[i], 2);
		}
		return Math.sqrt(sum);
	}
}
