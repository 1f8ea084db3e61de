// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): prefers parent/suffix/name when that file exists, else the name itself.
package com.badlogic.gdx.assets.loaders.resolvers;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

public class ResolutionFileResolver implements FileHandleResolver {
	public static class Resolution {
		final String suffix;

		public Resolution(int portraitWidth, int portraitHeight, String suffix) {
			this.suffix = suffix;
		}
	}

	private final FileHandleResolver baseResolver;
	private final Resolution[] descriptors;

	public ResolutionFileResolver(FileHandleResolver baseResolver, Resolution... descriptors) {
		this.baseResolver = baseResolver;
		this.descriptors = descriptors;
	}

	public FileHandle resolve(String fileName) {
		FileHandle original = baseResolver.resolve(fileName);
		for (Resolution r : descriptors) {
			FileHandle variant = baseResolver.resolve(original.parent().child(r.suffix).child(original.name()).path());
			if (variant.exists()) return variant;
		}
		return original;
	}
}
