/*
 * Fits a Java-ML k-nearest-neighbours classifier to a dataset and classifies each instance of that
 * same dataset, returning the predicted class values in iteration order. The three predict
 * overloads take a Dataset, an Object cast to Dataset, or a comma-separated file. Each one
 * replaces the shared static knn field with its newly built classifier.
 */
package com.ml;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;

import net.sf.javaml.classification.Classifier;
import net.sf.javaml.classification.KNearestNeighbors;
import net.sf.javaml.core.Dataset;
import net.sf.javaml.core.Instance;
import net.sf.javaml.tools.data.FileHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KnnML {

	/**
	 * Holds the classifier from the most recent predict call and stays null until the first one.
	 */
	public static Classifier knn = null;
	
	private static final Logger logger = LoggerFactory.getLogger(KnnML.class);

	/*
	 * Builds a KNN classifier on the dataset (k = number of attributes + 1)
	 * and classifies every instance of that same dataset.
	 */
	@SuppressWarnings("unchecked")
	public static ArrayList<Object> predict(Dataset dataset) {
		logger.info("prediction running");
		Object predictedClassValue = null;
		// k is the attribute count plus one, so a dataset with 4 attributes is classified by its 5
		// nearest neighbours.
		knn = new KNearestNeighbors(dataset.noAttributes() + 1);
		knn.buildClassifier(dataset);
		ArrayList<Object> predictList = new ArrayList<>();
		try {
			// If classify throws, the stack trace is printed and the loop stops, so the returned
			// list can be shorter than the dataset.
			for (Instance inst : dataset) {
				predictedClassValue = knn.classify(inst);
				predictList.add(predictedClassValue);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.info("Predection list size=" + predictList.size());
		return predictList;
	}
	
	@SuppressWarnings("unchecked")
	public static ArrayList<Object> predict(Object dataset) {
		logger.info("prediction running");
		// A non-Dataset argument fails here with ClassCastException before any classifier is
		// built.
		Dataset dataForClassification = (Dataset) dataset;
		Object predictedClassValue = null;
		knn = new KNearestNeighbors(dataForClassification.noAttributes() + 1);
		knn.buildClassifier(dataForClassification);
		ArrayList<Object> predictList = new ArrayList<>();
		try {
			for (Instance inst : dataForClassification) {
				predictedClassValue = knn.classify(inst);
				predictList.add(predictedClassValue);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.info("Predection list size=" + predictList.size());
		return predictList;
	}

	public static ArrayList<Object> predict(File file, int noAttributes) {
		logger.info("prediction running");
		Object predictedClassValue = null;
		Dataset dataForClassification = null;
		try {
			// noAttributes is passed as the class column index, so with 4 attributes the fifth
			// column holds the label.
			dataForClassification = FileHandler.loadDataset(file, noAttributes, ",");
		} catch (IOException e1) {
			throw new UncheckedIOException(e1);
		}
		knn = new KNearestNeighbors(noAttributes + 1);
		knn.buildClassifier(dataForClassification);
		ArrayList<Object> predictList = new ArrayList<Object>();
		try {
			for (Instance inst : dataForClassification) {
				predictedClassValue = knn.classify(inst);
				predictList.add(predictedClassValue);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.info("Predection list size=" + predictList.size());
		return predictList;
	}
	public static void main(String args[]) throws Exception {
		logger.info("KNN Model invoked");
		// Expects the file path in args[0] and the attribute count in args[1].
		System.out.println(predict(new File(args[0]), Integer.parseInt(args[1])));
	}

}
