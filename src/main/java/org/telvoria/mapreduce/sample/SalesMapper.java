/*
 * Counts sales per value of each record's third comma-separated column. The old-API mapper turns
 * every input line into a (third cell, 1) pair, so a summing reducer such as SalesReducer can
 * total them per key.
 */
package org.telvoria.mapreduce.sample;

import java.io.IOException;

import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.MapReduceBase;
import org.apache.hadoop.mapred.Mapper;
import org.apache.hadoop.mapred.OutputCollector;
import org.apache.hadoop.mapred.Reporter;

public class SalesMapper extends MapReduceBase implements Mapper<LongWritable, Text, Text, IntWritable> {

	@Override
	public void map(LongWritable mapInputKey, Text mapInputValue,
			OutputCollector<Text, IntWritable> outputCollector, Reporter reporter)
			throws IOException {
		// Emit one sale keyed by the third comma-separated column
		String[] valueCells = mapInputValue.toString().split(",");
		// Index 2 is the third cell. For example, "a,b,north" emits (north, 1). A line with fewer
		// than three cells throws ArrayIndexOutOfBoundsException, and so does one whose third cell
		// is empty and last, because split drops trailing empty strings.
		outputCollector.collect(new Text(valueCells[2]), new IntWritable(1));

	}

}
