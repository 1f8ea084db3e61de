// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): a path read from the classpath, else the assets folder or the working folder.
package com.badlogic.gdx.files;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class FileHandle {
	private final String path;

	public FileHandle(String path) {
		this.path = path.replace('\\', '/');
	}

	public String path() {
		return path;
	}

	public String name() {
		return path.substring(path.lastIndexOf('/') + 1);
	}

	public String nameWithoutExtension() {
		String name = name();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? name : name.substring(0, dot);
	}

	public FileHandle parent() {
		int slash = path.lastIndexOf('/');
		return new FileHandle(slash < 0 ? "" : path.substring(0, slash));
	}

	public FileHandle child(String name) {
		return new FileHandle(path.isEmpty() ? name : path + "/" + name);
	}

	/**
	 * Lookup goes classpath, then an assets folder, then the working folder, with no file type;
	 * libGDX resolves a handle only against the location its FileType names.
	 */
	private URL resource() {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null) loader = FileHandle.class.getClassLoader();
		return path.isEmpty() ? null : loader.getResource(path);
	}

	private File file() {
		File assets = new File("assets", path);
		return assets.exists() ? assets : new File(path);
	}

	public boolean exists() {
		return resource() != null || file().exists();
	}

	public InputStream read() {
		try {
			URL url = resource();
			if (url != null) return url.openStream();
			File file = file();
			if (!file.isFile()) throw new IOException("File not found: " + path);
			return new FileInputStream(file);
		} catch (IOException e) {
			// Failures surface as UncheckedIOException, where libGDX throws GdxRuntimeException.
			throw new UncheckedIOException("Error reading file: " + path, e);
		}
	}

	public byte[] readBytes() {
		try (InputStream in = read()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toByteArray();
		} catch (IOException e) {
			throw new UncheckedIOException("Error reading file: " + path, e);
		}
	}

	public String readString() {
		return new String(readBytes(), StandardCharsets.UTF_8);
	}

	@Override
	public String toString() {
		return path;
	}
}
