/*
 * Totals the IntWritable values that arrive for one key and emits a single (key, total) pair. This
 * turns the mapper's per-line ones into a count of sales for each key.
 */
package org.telvoria.mapreduce.sample;

import java.io.IOException;
import java.util.Iterator;

import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.MapReduceBase;
import org.apache.hadoop.mapred.OutputCollector;
import org.apache.hadoop.mapred.Reducer;
import org.apache.hadoop.mapred.Reporter;

public class SalesReducer extends MapReduceBase implements Reducer<Text, IntWritable, Text, IntWritable> {

	@Override
	public void reduce(Text reduceInputKey, Iterator<IntWritable> reducerInputValues,
			OutputCollector<Text, IntWritable> outputCollector, Reporter reporter)
			throws IOException {
		// If the iterator is empty, the total stays 0.
		int salesCount = 0;
		// The loop adds each value instead of counting values, so pre-summed inputs still total
		// correctly: 1, 1, 3 gives 5. The int sum wraps if it passes 2,147,483,647.
		while (reducerInputValues.hasNext())
			salesCount += reducerInputValues.next().get();
		
		// Exactly one record is written per key, and only after every value has been consumed.
		outputCollector.collect(reduceInputKey, new IntWritable(salesCount));
		
	}
		
}
