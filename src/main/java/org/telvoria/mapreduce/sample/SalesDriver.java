package org.telvoria.mapreduce.sample;

import java.io.IOException;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.FileInputFormat;
import org.apache.hadoop.mapred.FileOutputFormat;
import org.apache.hadoop.mapred.JobClient;
import org.apache.hadoop.mapred.JobConf;

/**
 * Runs the sales count job: args[0] is the input path, args[1] the output folder, which must not
 * exist yet.
 */
public class SalesDriver {

	public static void main(String[] args) throws IOException {
		JobConf jobConf = new JobConf(SalesDriver.class);
		// These must match the key and value types the reducer emits.
		jobConf.setOutputKeyClass(Text.class);
		jobConf.setOutputValueClass(IntWritable.class);
		jobConf.setMapperClass(SalesMapper.class);
		jobConf.setReducerClass(SalesReducer.class);
		FileInputFormat.setInputPaths(jobConf, new Path(args[0]));
		FileOutputFormat.setOutputPath(jobConf, new Path(args[1]));
		// Blocks until the job ends and throws IOException if it fails, which
		// lineWithFewerThanThreeCellsFailsTheJob relies on.
		JobClient.runJob(jobConf);
	}

}
