package com.tn.trapmanager.common.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.List;

public class FileUtil {
	
	/**
	 * All lines of a text file in the platform charset; null when the file does not exist.
	 */
	public static String[] readLinesFromFile(File file) throws IOException {
		if(!file.isFile()) {
			return null;
		}
		List<String> lines = Files.readAllLines(file.toPath(), Charset.defaultCharset());
		return lines.toArray(new String[lines.size()]);
	}
	
	/**
	 * Writes the lines in the named charset (platform charset when null), replacing the file or
	 * appending to it. Errors are printed, not thrown.
	 */
	public static void writeLinesToFile(File file, String[] lines, String charsetName, boolean append) {
		Charset cs = (charsetName == null) ? Charset.defaultCharset() : Charset.forName(charsetName);
		try {
			Files.write(file.toPath(), Arrays.asList(lines), cs, StandardOpenOption.CREATE,
					StandardOpenOption.WRITE, append ? StandardOpenOption.APPEND : StandardOpenOption.TRUNCATE_EXISTING);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
}
