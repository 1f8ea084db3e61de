// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): loads atlases for the asset manager through its resolver.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.files.FileHandle;

public class TextureAtlasLoader {
	private final FileHandleResolver resolver;

	public TextureAtlasLoader(FileHandleResolver resolver) {
		this.resolver = resolver;
	}

	public FileHandle resolve(String fileName) {
		return resolver.resolve(fileName);
	}
}
