// Stand-in for Java-ML, which no registry serves.
package net.sf.javaml.tools.data;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import net.sf.javaml.core.Dataset;
import net.sf.javaml.core.Instance;

public class FileHandler {

	public static Dataset loadDataset(File file, int classIndex, String separator) throws IOException {
		Dataset dataset = new Dataset();
		for (String line : Files.readAllLines(file.toPath())) {
			if (line.isBlank()) {
				continue;
			}
			String[] columns = line.split(separator);
			double[] values = new double[columns.length - 1];
			for (int i = 0, j = 0; i < columns.length; i++) {
				if (i != classIndex) {
					// A non-numeric attribute throws NumberFormatException here, unlike Java-ML,
					// which stores NaN.
					values[j++] = Double.parseDouble(columns[i].trim());
				}
			}
			dataset.add(new Instance(values, columns[classIndex].trim()));
		}
		return dataset;
	}
}
