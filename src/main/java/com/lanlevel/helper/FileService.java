/*
 * Reads the whole file at the path into memory and decodes it as UTF-8; a missing or unreadable
 * file throws IOException.
 */
package com.lanlevel.helper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 文件读取 of the saved offline files.
 */
public class FileService {

	public static String readFile(String path) throws IOException {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}
}
