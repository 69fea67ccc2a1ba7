/*
 * Checks KnnML end to end on a seven-row CSV that is written anew into a temporary folder before
 * each test. Predicting from the file, from a loaded Dataset, or from that Dataset passed as an
 * Object must give the same labels, and the static knn field must still classify afterwards. A
 * missing file and a non-Dataset argument must fail with the named exceptions, and main must print
 * the label list.
 */
package com.ml;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;

import net.sf.javaml.core.Dataset;
import net.sf.javaml.tools.data.FileHandler;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KnnMLTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File csv;

	// With 2 attributes k = 3: the lone b at (1,1) is outvoted by the a rows around it.
	private final List<Object> expected = List.of("a", "a", "a", "a", "b", "b", "b");

	@Before
	public void writeCsv() throws Exception {
		csv = folder.newFile("data.csv");
		// The third column is the label, giving two clusters: four rows near the origin and three
		// near (9,9).
		Files.writeString(csv.toPath(), "0,0,a\n0,1,a\n1,0,a\n1,1,b\n9,9,b\n9,8,b\n8,9,b\n");
	}

	@Test
	public void predictFileClassifiesEveryRow() {
		assertEquals(expected, KnnML.predict(csv, 2));
	}

	@Test
	public void predictDatasetAndObjectMatchFileAndKeepClassifier() throws Exception {
		Dataset data = FileHandler.loadDataset(csv, 2, ",");
		assertEquals(expected, KnnML.predict(data));
		assertEquals(expected, KnnML.predict((Object) data));
		// Row 3 is the lone b at (1,1), so getting "a" back shows that knn is still trained on
		// this data after the predict calls.
		assertEquals("a", KnnML.knn.classify(data.get(3)));
	}

	@Test(expected = UncheckedIOException.class)
	public void missingFileThrows() {
		KnnML.predict(new File(folder.getRoot(), "missing.csv"), 2);
	}

	@Test(expected = ClassCastException.class)
	public void nonDatasetObjectThrows() {
		KnnML.predict("not a dataset");
	}

	@Test
	public void mainPrintsPredictions() throws Exception {
		// Restoring the saved stream in finally keeps a failing main from leaving System.out
		// pointed at the buffer for later tests.
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		try {
			KnnML.main(new String[] { csv.getPath(), "2" });
		} finally {
			System.setOut(stdout);
		}
		// The trim makes the comparison ignore surrounding whitespace such as a line ending.
		assertEquals(expected.toString(), out.toString().trim());
	}
}
