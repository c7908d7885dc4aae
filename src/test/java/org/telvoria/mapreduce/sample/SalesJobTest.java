/*
 * Runs the sales job on CSV text written to a temporary file and compares the single part file it
 * writes; the last test calls the reducer directly, passing a lambda to receive its output and
 * null as the last argument.
 */
package org.telvoria.mapreduce.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.Text;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SalesJobTest {

	@Rule
	public TemporaryFolder temporaryFolder = new TemporaryFolder();

	private String[] paths(String lines) throws IOException {
		File input = temporaryFolder.newFile();
		Files.write(input.toPath(), lines.getBytes());
		// The output folder sits under the rule's fresh root and is not created here, since the
		// driver needs it absent.
		return new String[] { input.getPath(), temporaryFolder.getRoot() + "/out" };
	}

	@Test
	public void countsSalesPerThirdColumn() throws IOException {
		// Expects a south count of 1, so a fourth cell does not stop the line being counted.
		String[] args = paths("1,a,north\n2,b,south,9\n3,c,north\n");
		SalesDriver.main(args);
		assertEquals("north\t2\nsouth\t1\n",
				new String(Files.readAllBytes(new File(args[1], "part-00000").toPath())));
	}

	@Test
	public void lineWithFewerThanThreeCellsFailsTheJob() throws IOException {
		String[] args = paths("1,a,north\n2,b\n");
		// A failed job surfaces from runJob as an IOException.
		assertThrows(IOException.class, () -> SalesDriver.main(args));
	}

	@Test
	public void reducerAddsPartialCounts() throws IOException {
		// A one-element array lets the lambda store the reducer's result.
		int[] total = new int[1];
		new SalesReducer().reduce(new Text("north"),
				Arrays.asList(new IntWritable(2), new IntWritable(3)).iterator(),
				(key, value) -> total[0] = value.get(), null);
		assertEquals(5, total[0]);
	}

}
