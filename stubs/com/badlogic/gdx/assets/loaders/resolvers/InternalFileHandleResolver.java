// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): resolves asset names as internal files.
package com.badlogic.gdx.assets.loaders.resolvers;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

public class InternalFileHandleResolver implements FileHandleResolver {
	public FileHandle resolve(String fileName) {
		return new FileHandle(fileName);
	}
}
